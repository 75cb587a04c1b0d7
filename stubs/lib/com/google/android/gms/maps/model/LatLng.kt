// Stand-in for com.google.android.gms.maps.model.LatLng (Google Play services maps, not available
// here): a point in degrees.
package com.google.android.gms.maps.model

/**
 * Latitude is not clamped to -90..90 and longitude is not wrapped into -180..180 in this stub,
 * unlike Play services, which does both in the constructor.
 */
data class LatLng(val latitude: Double, val longitude: Double)
