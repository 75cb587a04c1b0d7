/*
 * Hosts the login screens: onCreate inflates the layout, builds the loading dialog, gets the
 * navigation controller from the layout's nav host, then asks for location permissions. Fragments
 * inside the activity can call gotoMain, showLoading and hideLoading. The dialog and nav
 * controller are assigned only in onCreate, so these calls work only after it has run.
 */
package com.norlafen.citiDriver.ui.login

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ActivityLoginBinding
import com.norlafen.citiDriver.ui.dialogs.LoadingDialog
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.ToastUtils
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    private lateinit var binding: ActivityLoginBinding
    lateinit var navController: NavController

    /**
     * Assigned in onCreate, so showLoading or hideLoading called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadingDialog = LoadingDialog(this)

        // Runs after setContentView because the nav host fragment lives in the inflated layout and
        // is not found before it.
        setupNavController()
        checkPermissions()
    }

    private fun setupNavController() {
        // The cast throws if the id is missing or holds another fragment type.
        val navHostFragment =
            supportFragmentManager
                .findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment

        navController = navHostFragment.navController
    }

    fun gotoMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes login from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    fun showLoading() {
        loadingDialog.showLoading()
    }

    fun hideLoading() {
        loadingDialog.hideLoading()
    }

    private fun checkPermissions() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "You Need to Allow Location Permissions in Settings Manually",
                    "OK",
                    "Cancel"
                )
            }
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    // Granting only coarse location still counts as not all granted, so the
                    // activity closes.
                    ToastUtils.showToast(this, "You Need To Grant Location Permission")
                    finish()
                }
            }
    }
}
