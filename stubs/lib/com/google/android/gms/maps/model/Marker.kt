// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps, not available
// here): a marker kept by GoogleMap as a plain object.
package com.google.android.gms.maps.model

/**
 * The options' draggable flag is dropped in this stub, unlike Play services, where a marker made
 * from such options can be dragged.
 */
class Marker internal constructor(options: MarkerOptions) {
    var position: LatLng = checkNotNull(options.position) { "position not set" }
    var rotation = 0f
    var isFlat = options.isFlat
    val title = options.title
    val icon = options.icon
}
