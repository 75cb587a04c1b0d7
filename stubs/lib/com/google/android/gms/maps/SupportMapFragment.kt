// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Play services maps, a host
// program that Robolectric lacks): a Fragment that shows a plain map-coloured placeholder instead
// of map tiles and owns one GoogleMap, handed to getMapAsync callbacks on the main thread (none
// once the fragment's view is gone, as a destroyed map never becomes ready).
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply { setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF)) }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (view != null) callback.onMapReady(map) }
    }
}
