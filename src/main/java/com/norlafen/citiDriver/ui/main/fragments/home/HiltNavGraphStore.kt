/*
 * Returns, when invoked, the view model store of a lazily resolved back stack entry, so view
 * models kept there share that entry's lifetime.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class HiltNavGraphStore(private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
