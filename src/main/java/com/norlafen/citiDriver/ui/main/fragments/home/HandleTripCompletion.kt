/*
 * Reacts to the trip-completion result on a TripFragment. Errors show in a dialog, and the
 * parent's loading indicator is toggled. On success, stored trip progress is reset, the trip is
 * fetched again and the receipt screen opens.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog

fun TripFragment.handleTripCompletion(resource: Resource<Any>) {
    // Hidden first so that only a Loading result leaves it showing.
    parent.hideLoading()
    when (resource) {
        is Resource.Error -> {
            showAlertDialog(childFragmentManager, resource.message.toString())
        }

        is Resource.Idle -> {}

        is Resource.Loading -> {
            parent.showLoading()
        }

        is Resource.Success -> {
            PrefsHelper.currentDestIndex = 0
            PrefsHelper.currentTripId = -1
            PrefsHelper.tripPhase = 0
            viewModel.getTripById(currentTrip.id)
            parent.navController.navigate(R.id.action_tripFragment_to_receiptFragment)
        }
    }
}
