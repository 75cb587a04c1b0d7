/*
 * Builds, when invoked, a Hilt view model factory bound to the hosting activity and to a lazily
 * resolved navigation back stack entry.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class HiltNavGraphFactory(private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading backStackEntry.value resolves the entry on first use, and requireActivity throws
        // if the fragment is not attached.
        return HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
    }
}
