// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services maps, not
// available here): a marker icon.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)
