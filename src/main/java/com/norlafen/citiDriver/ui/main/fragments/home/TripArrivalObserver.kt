/*
 * Turns each Resource result into a TripFragment UI action: it shows the parent's loader, opens an
 * alert dialog with the error message, or calls arrive.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog

internal class TripArrivalObserver(private val fragment: TripFragment) {
    suspend fun invoke(result: Resource<Any ?>) {
        // The loader is hidden for every result, and a Loading result shows it again.
        fragment.parent.hideLoading()
        // Success calls arrive without reading the result's data. Idle only leaves the loader
        // hidden.
        when (result) {
            is Resource.Loading -> fragment.parent.showLoading()
            is Resource.Idle -> Unit
            is Resource.Error -> showAlertDialog(
                fragment.childFragmentManager,
                result.message.toString()
            )
            is Resource.Success -> fragment.arrive()
        }
    }
}
