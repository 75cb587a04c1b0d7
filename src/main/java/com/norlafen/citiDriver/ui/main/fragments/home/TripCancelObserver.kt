/*
 * Reacts to each state of a trip cancel request by driving the parent's loading indicator, ending
 * the trip on success and showing an alert on error.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog

internal class TripCancelObserver(private val fragment: TripFragment) {
    suspend fun invoke(result: Resource<Any?>) {
        // Hidden for every state first, so only a Loading result leaves the indicator shown.
        fragment.parent.hideLoading()
        when (result) {
            is Resource.Success -> {
                fragment.cancelTrip()
                // Resets the stored destination index, so the next trip's waypoints start from its
                // first extra destination.
                PrefsHelper.setCurrentDestIndex(0)
            }
            is Resource.Error -> showAlertDialog(
                fragment.childFragmentManager,
                result.message.toString()
            )
            is Resource.Idle -> Unit
            is Resource.Loading -> fragment.parent.showLoading()
        }
    }
}
