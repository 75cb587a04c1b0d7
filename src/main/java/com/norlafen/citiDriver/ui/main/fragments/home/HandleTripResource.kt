/*
 * Reacts to a trip result on the home screen. If the request panel is hidden, the result counts as
 * a new request: it shows the panel and markers, starts listening for cancellation, and fetches
 * directions when both destination coordinates exist. If the panel is already visible and the trip
 * has no scheduled date, it opens the trip screen only after the driver has accepted, and
 * otherwise does nothing. A scheduled trip hides the request, confirms the booking and enqueues a
 * notification job. It then sets the driver active and recreates the activity.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.services.NotificationsWorker
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment.Companion.ACTIVE
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import java.util.concurrent.TimeUnit

fun HomeFragment.handleTripResource(resource: Resource<Trip>)
{
    parent.hideLoading()
    when(resource)
    {
        is Resource.Error -> showAlertDialog(childFragmentManager, resource.message.toString())
        is Resource.Idle -> {}
        is Resource.Loading -> parent.showLoading()
        is Resource.Success ->
        {
            mTrip = resource.data!!
            if(binding.requestLayout.root.isVisible.not())
            {
                showRequest()
                addTripMarkers()
                listenToCancellation()
                if(mTrip.destLat != null && mTrip.destLng != null)
                    calculateSourceDestinationDirections()
            }
            else if(mTrip.scTripDate == null)
            {
                if (isAccept)
                {
                    // Cleared before navigating, so another emission of the same trip cannot
                    // navigate a second time.
                    isAccept = false
                    hideRequest()
                    parent.navController.navigate(
                        R.id.action_homeFragment_to_tripFragment,
                        bundleOf("trip" to mTrip)
                    )
                    return
                }
            }
            else
            {
                hideRequest()
                addDriverMarker(currentLatLng)
                showAlertDialog(parent.supportFragmentManager,
                    getString(R.string.trip_scheduled_succ),
                    R.drawable.succ
                )
                val workRequest = OneTimeWorkRequest.Builder(NotificationsWorker::class.java)
                    .setInitialDelay(getDifferanceBetweenTwoDates("${mTrip.scTripDate} ${mTrip.scTripTime}"), TimeUnit.MILLISECONDS).build()

                WorkManager.getInstance(parent.applicationContext).enqueue(workRequest)
                // The recreate runs when the status-change job completes, whether it succeeded,
                // failed or was cancelled.
                viewModel.changeStatus(ACTIVE).invokeOnCompletion { parent.recreate() }

            }
        }
    }
}
