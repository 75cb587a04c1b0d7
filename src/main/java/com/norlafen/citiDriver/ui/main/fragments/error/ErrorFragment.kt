/*
 * Shows an error screen while GPS is off. Each time it resumes, it checks the GPS provider. If GPS
 * is enabled, it makes the trip graph the navigation root and leaves this screen.
 */
package com.norlafen.citiDriver.ui.main.fragments.error

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.ui.main.MainActivity

class ErrorFragment : Fragment(R.layout.fragment_error) {

    private lateinit var parent: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached here because onResume reads it, and onResume always runs after the view is
        // created.
        parent = requireActivity() as MainActivity
    }

    // Once GPS is back on, make home the start destination and go there
    override fun onResume() {
        val locationManager = parent.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val state: String = if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) "On" else "Off"
        if (state.equals("On"))
            try {
                Log.d(TAG, "onReceive: " + state)
                // The start destination is changed first so the trip graph becomes the root. This
                // screen is then popped, so Back from the trip graph does not return to it.
                parent.navController.graph.setStartDestination(R.id.trip_nav_graph)
                parent.navController.popBackStack()
                parent.navController.navigate(R.id.trip_nav_graph)
            }catch (e: Exception){
                // Navigation failures are only logged, so the user stays here until the next
                // resume retries the check.
                Log.d(TAG, "onResume: " + e.message)
            }
        super.onResume()
    }

    companion object {
        private const val TAG = "ErrorFragment"
    }
}
