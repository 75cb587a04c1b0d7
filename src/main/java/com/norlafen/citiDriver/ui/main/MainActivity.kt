/*
 * Hosts the app's navigation and switches its start screen between the trip graph and an error
 * screen, depending on location permission and whether the GPS provider is on. onCreate launches
 * the fine-location request; once granted, the callback registers a provider-change receiver,
 * starts LocationService, and then either offers to open location settings or moves to the trip
 * graph. Each GPS toggle afterwards re-runs checkGPS, which reroutes the same way. On Android 13
 * and later, every resume also requests notification permission and closes the activity if it is
 * refused. onDestroy stops the service and unregisters the receiver only if it was registered.
 */
package com.norlafen.citiDriver.ui.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ActivityMainBinding
import com.norlafen.citiDriver.services.LocationService
import com.norlafen.citiDriver.ui.dialogs.LoadingDialog
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.checkGps
import com.norlafen.citiDriver.utils.choiceAlertDialog
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        private const val TAG = "MainActivity"
    }

    private lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var filter: IntentFilter
    private lateinit var serviceIntent: Intent
    private val loadingTimer = Handler(Looper.getMainLooper())

    /**
     * Runs after the user answers the fine-location prompt. On grant, the receiver is registered
     * first so later GPS toggles also reroute navigation.
     */
    private val locationPermissionResult: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if(isGranted) {
            listenToGPSStatus()
            // A location foreground service may start only with the permission (Android 14).
            startLocationService()
            if (!checkGps(this))
                choiceAlertDialog(this, getString(R.string.error), getString(R.string.enable_location_msg)) {
                    enableLocation()
                }
            else {
                // Setting the graph's start destination, popping the current entry and then
                // navigating makes trip_nav_graph the screen shown; every reroute in this class
                // uses the same three-step swap.
                navController.graph.setStartDestination(R.id.trip_nav_graph)
                navController.popBackStack()
                navController.navigate(R.id.trip_nav_graph)
            }
        }
        else{
            Log.e("7ima", "onActivityResult: PERMISSION DENIED", )
            ToastUtils.showToast(this, "Permission Denied")
            // On denial, errorFragment is swapped in the same way, whatever the GPS state.
            navController.graph.setStartDestination(R.id.errorFragment)
            navController.popBackStack()
            navController.navigate(R.id.errorFragment)
        }
    }

    private val gpsSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The registered filter can carry both PROVIDERS_CHANGED_ACTION and
            // ACTION_PROVIDER_CHANGED, but only the first leads to a check.
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                checkGPS(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadingDialog = LoadingDialog(this)
        filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

        // init service intent
        serviceIntent = Intent(this, LocationService::class.java)

        // The result arrives only after the user responds, later than setupNavController below, so
        // navController is already assigned when the callback reads it.
        locationPermissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)

        setupNavController()

        // Routes once at startup from the current GPS state, before the permission answer is
        // known.
        checkGPS(this)
    }

    override fun onResume() {
        super.onResume()
        // Because this is in onResume, the notification request is made again every time the
        // activity comes back to the foreground.
        askForNotificationsPermission()
    }

    private fun setupNavController() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun listenToGPSStatus() {
        // Adding this second action also marks that the receiver is registered; onDestroy tests
        // for it before unregistering.
        filter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        registerReceiver(gpsSwitchStateReceiver, filter)
    }

    private fun enableLocation() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Asks LocationManager whether the GPS provider is enabled and sends the user to
     * trip_nav_graph if it is, or to errorFragment if it is not.
     */
    private fun checkGPS(context: Context) = with(context) {
        val service = getSystemService(LOCATION_SERVICE) as LocationManager
        if (service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.d(TAG, "onReceive: On")
            navController.graph.setStartDestination(R.id.trip_nav_graph)
            navController.popBackStack()
            navController.navigate(R.id.trip_nav_graph)
        } else {
            Log.d(TAG, "onReceive: Off")
            navController.graph.setStartDestination(R.id.errorFragment)
            navController.popBackStack()
            navController.navigate(R.id.errorFragment)
        }
    }


    fun showLoading() {
        loadingDialog.showLoading()
        // The dialog auto-hides after 20000 ms (20 s) if hideLoading is never called; each show
        // restarts the wait, so an earlier show's timer cannot hide a later one.
        loadingTimer.removeCallbacksAndMessages(null)
        loadingTimer.postDelayed({
            hideLoading()
        }, 20000)
    }

    fun hideLoading() {
        loadingDialog.hideLoading()
    }

    // starts the location service, as a foreground service on Android O and later
    private fun startLocationService(){
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    private fun askForNotificationsPermission(){
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so nothing
        // is requested on older versions. If the user has denied it permanently,
        // onForwardToSettings shows a dialog pointing them to the system settings.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            PermissionX.init(this).permissions(
                Manifest.permission.POST_NOTIFICATIONS).onForwardToSettings { scope, deniedList -> scope.showForwardToSettingsDialog(deniedList, "You Need to Allow Notification Permission in Settings Manually", "OK", "Cancel")
            }.request{ allGranted, grantedList, deniedList ->
                if(!allGranted){
                    ToastUtils.showToast(this, getString(R.string.notifications_not_granted_msg))
                    // Closing the activity on refusal also runs onDestroy, which stops the
                    // location service.
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Stop the background service
     stopService(serviceIntent)
        // The GPS receiver is registered (and its action added to filter) only once permission
        // was granted.
        if (filter.hasAction(Intent.ACTION_PROVIDER_CHANGED)) unregisterReceiver(gpsSwitchStateReceiver)
    super.onDestroy()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents carrying "trip_id" bring the user back to homeFragment. popBackStack with
        // inclusive false removes every entry above homeFragment and leaves it on top; if
        // homeFragment is not on the stack, nothing is popped.
        if(intent != null && intent.hasExtra("trip_id")){
            Log.d(TAG, "onNewIntent: Hola")
            if (navController.currentDestination?.id == R.id.homeFragment) {
                // Already at home, no need to navigate again
                return;
            }else{
                navController.popBackStack(R.id.homeFragment, false)
            }
        }
    }
}
