/*
 * Draws the directions result on the map in black and animates the camera over the trip's source
 * and destination. A null destination coordinate makes the !! throw.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.google.android.gms.maps.model.LatLng
import com.google.maps.model.DirectionsResult
import com.norlafen.citiDriver.R

fun HomeFragment.showSourceDestinationRoute(result: DirectionsResult)
{
    addPolyLinesToMap(result, R.color.black)
    animateCamera(
        LatLng(mTrip.srcLat, mTrip.srcLng),
        LatLng(mTrip.destLat!!, mTrip.destLng!!)
    )
}
