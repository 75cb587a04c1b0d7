/*
 * Finds the back stack entry for a navigation graph id through the fragment's NavController on
 * each invocation. The call throws if that graph is not on the back stack.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
): Function0<NavBackStackEntry>
{
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
