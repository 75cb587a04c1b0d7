/*
 * Refreshes a TripFragment from a new directions result. It adds up the change between the
 * previous and new route distances, then stores the new totals as strings. Finally it updates the
 * labels and draws the route.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.util.Log
import com.google.maps.model.DirectionsResult
import com.norlafen.citiDriver.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs

suspend fun TripFragment.updateDirectionsResult(
    sumDistance: Ref.FloatRef,
    sumDuration: Ref.FloatRef,
    result: DirectionsResult
) {

    // Adds the absolute change unless the stored distance is "0". For example, a previous "5.2" km
    // and a new 4000 m sum add 1.2.
    if (expectedDistance != "0") {
        realDistance += abs(expectedDistance.toFloat() - sumDistance.element / 1000)
    }
    Log.d("TripFragment", "Real Distance: $realDistance")
    // Metres to kilometres and seconds to minutes, keeping only digits and the decimal point
    expectedDistance =
        (sumDistance.element / 1000).toString().filter { it.isDigit() || it == '.' }
    expectedDuration =
        (sumDuration.element / 60).toString().filter { it.isDigit() || it == '.' }

    binding.userLayout.distanceTv.text = "%.1f".format(expectedDistance.toFloat())
    binding.userLayout.durationTv.text = "%.0f".format(expectedDuration.toFloat())

    addPolyLinesToMap(result, R.color.black)
}
