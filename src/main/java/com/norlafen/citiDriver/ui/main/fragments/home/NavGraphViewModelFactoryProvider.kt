package com.norlafen.citiDriver.ui.main.fragments.home

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

// Supplies the Hilt view model factory scoped to the navigation graph's back stack entry.
class NavGraphViewModelFactoryProvider(private val fragment: Fragment, private val backStackEntry: Lazy<NavBackStackEntry>, private val backStackEntryMetadata: KProperty<*>?): () -> ViewModelProvider.Factory {
    /**
     * Built on each call. Reading backStackEntry here resolves the lazy entry, so that entry must
     * already be on the back stack.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
}
