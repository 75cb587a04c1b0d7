/*
 * Supplies the ViewModelStore of a lazily resolved back stack entry, reading the Lazy through the
 * given property metadata on each invocation.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class BackStackViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
): Function0<ViewModelStore>
{
    override fun invoke() = backStackEntry.getValue(this, backStackEntryMetadata).viewModelStore
}
