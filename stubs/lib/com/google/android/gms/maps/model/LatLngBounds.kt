// Stand-in for com.google.android.gms.maps.model.LatLngBounds (Google Play services maps, not
// available here): the smallest latitude/longitude box around the points given to its Builder.
package com.google.android.gms.maps.model

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            // A plain minimum and maximum, unlike Play services, whose builder lets a box cross
            // the 180° meridian when that gives the smaller box.
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
