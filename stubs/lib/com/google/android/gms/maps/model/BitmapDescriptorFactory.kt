// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Play services
// maps, not available here): makes marker icons.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}
