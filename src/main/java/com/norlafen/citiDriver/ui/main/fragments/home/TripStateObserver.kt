/*
 * Applies each state of a trip load to the trip screen. On success it stores the trip on the
 * fragment, rebuilds the waypoints from the stored destination index and asks the map for its
 * ready callback. It then fills user details and sets control visibility from the stored trip
 * phase. Errors show an alert, and the loading indicator stays visible only while the result is
 * Loading.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.model.LatLng
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog

internal class TripStateObserver(private val fragment: TripFragment) {
    suspend fun invoke(result: Resource<Trip>) {
        fragment.parent.hideLoading()
        when (result) {
            is Resource.Success -> {
                // Throws if a Success carries null data.
                fragment.currentTrip = result.data!!
                val destIndex = PrefsHelper.getCurrentDestIndex()
                // Only destinations from the stored index onward become waypoints, in place of the
                // list the arguments filled. With index 2 and 5 extra destinations, 3 are added.
                fragment.wayPoints.clear()
                // If the stored index is at or past the list size, the range is empty and no
                // waypoints are added.
                for (i in destIndex until fragment.currentTrip.additionalDests.size) {
                    fragment.wayPoints.add(LatLng(fragment.currentTrip.additionalDests[i].lat, fragment.currentTrip.additionalDests[i].lng))
                }
                (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
                    fragment.callback
                )
                // The map callback given to getMapAsync may run later, after this method returns.
                fragment.setupUserDetails()

                // Hidden first, and only phase 0 shows it again.
                fragment.binding.userLayout.arriveBtn.visibility=GONE

                // Show the controls that match the stored trip phase
                if(PrefsHelper.getTripPhase()==0)
                {
                    // Phase 0 leaves only the arrive button visible.
                    fragment.binding.userLayout.startBtn.visibility= GONE
                    fragment.binding.userLayout.finishBtn.visibility= GONE
                    fragment.binding.userLayout.arriveBtn.visibility=VISIBLE
                }
                else if(PrefsHelper.getTripPhase()==1)
                {
                    // Phase 1 leaves only the start button visible.
                    fragment.binding.userLayout.startBtn.visibility= VISIBLE
                    fragment.binding.userLayout.finishBtn.visibility= GONE
                    fragment.binding.userLayout.arriveBtn.visibility=GONE
                }
                else {
                    // Any phase other than 0 or 1 lands here and switches to in-trip controls. The
                    // call, message and cancel views are hidden, while the finish button and the
                    // duration and distance cards are shown.
                    fragment.binding.userLayout.startBtn.visibility= GONE
                    fragment.binding.userLayout.finishBtn.visibility= VISIBLE
                    fragment.binding.userLayout.arriveBtn.visibility=GONE

                    fragment.binding.userLayout.callCard.visibility=GONE
                    fragment.binding.userLayout.msgCard.visibility=GONE

                    fragment.binding.userLayout.cancelFrame.visibility=GONE
                    fragment.binding.userLayout.finishBtn.visibility=VISIBLE
                    fragment.binding.userLayout.durationCard.visibility=VISIBLE
                    fragment.binding.userLayout.distanceCard.visibility=VISIBLE
                }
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
