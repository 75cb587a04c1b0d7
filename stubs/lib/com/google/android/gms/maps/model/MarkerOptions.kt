// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Play services maps, not
// available here): what GoogleMap.addMarker is to place.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set
    var isFlat = false
        private set
    var isDraggable = false
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(iconDescriptor: BitmapDescriptor?) = apply { icon = iconDescriptor }
    fun title(title: String?) = apply { this.title = title }
    fun flat(flat: Boolean) = apply { isFlat = flat }
    fun draggable(draggable: Boolean) = apply { isDraggable = draggable }
}
