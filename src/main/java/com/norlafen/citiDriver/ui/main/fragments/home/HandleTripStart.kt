/*
 * Reacts to the trip-start result on a TripFragment with the same error and loading handling. On
 * success, phase 2 is stored, the driver's Firebase node is flagged as started, and the pre-start
 * buttons give way to the finish button and the progress cards.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.view.View
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog

fun TripFragment.handleTripStart(resource: Resource<Any>) {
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
            PrefsHelper.tripPhase = 2
            // The driver's node is keyed by the stored user id, and the returned update task is
            // not awaited.
            driverRef.child(PrefsHelper.userId.toString()).updateChildren(
                mapOf(
                    "isTripStarted" to 1,
                )
            )

            // Hides call, message, start and cancel controls, and shows finish with the live
            // distance and duration cards.
            binding.userLayout.startBtn.visibility = View.GONE
            binding.userLayout.callCard.visibility = View.GONE
            binding.userLayout.msgCard.visibility = View.GONE
            binding.userLayout.cancelFrame.visibility = View.GONE
            binding.userLayout.finishBtn.visibility = View.VISIBLE
            binding.userLayout.durationCard.visibility = View.VISIBLE
            binding.userLayout.distanceCard.visibility = View.VISIBLE
        }
    }
}
