/*
 * Supplies, as a function, the navigation back stack entry for one graph id, looking it up through
 * the fragment's NavController each time.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class HiltNavGraphEntry(private val fragment: Fragment,
    @IdRes
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // Throws if no entry for navGraphId is on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
