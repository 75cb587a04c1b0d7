// Stand-in for androidx.hilt:hilt-navigation-fragment (not served on Maven Central), which gives
// Fragment.hiltNavGraphViewModels. It joins the app's parts of that call in
// com.norlafen.citiDriver.ui.main.fragments.home (HiltNavGraphEntry, BackStackViewModelStoreProvider,
// HiltNavGraphFactory); the factory itself is androidx.hilt:hilt-navigation's HiltViewModelFactory.
// It sits in the app source root, not stubs/lib, because it is built from those app classes.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import com.norlafen.citiDriver.ui.main.fragments.home.BackStackViewModelStoreProvider
import com.norlafen.citiDriver.ui.main.fragments.home.HiltNavGraphEntry
import com.norlafen.citiDriver.ui.main.fragments.home.HiltNavGraphFactory
import kotlin.reflect.KClass

/**
 * A Hilt-built VM kept in the back-stack entry of the graph navGraphId, so every destination of
 * that graph gets the same instance until the graph is popped.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    NavGraphViewModels(this, navGraphId).create(VM::class)

@PublishedApi
internal class NavGraphViewModels(private val fragment: Fragment, @IdRes navGraphId: Int) {
    // Wraps HiltNavGraphEntry in lazy, so building this object looks nothing up. The entry is
    // found on the first read and cached for every later read.
    private val backStackEntryLazy = lazy(HiltNavGraphEntry(fragment, navGraphId))
    // Reads through backStackEntryLazy, so the store provider and the factory share one entry,
    // since both get the same lazy and this property.
    private val backStackEntry: NavBackStackEntry by backStackEntryLazy

    // createViewModelLazy also returns a Lazy, so neither the entry nor the VM exists until the
    // caller first reads the returned value.
    fun <VM : ViewModel> create(viewModelClass: KClass<VM>): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        BackStackViewModelStoreProvider(backStackEntryLazy, ::backStackEntry),
        factoryProducer = HiltNavGraphFactory(fragment, backStackEntryLazy, ::backStackEntry)
    )
}
