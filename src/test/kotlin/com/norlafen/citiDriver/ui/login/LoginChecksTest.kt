package com.norlafen.citiDriver.ui.login

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.ui.dialogs.LoadingDialog
import com.norlafen.citiDriver.ui.login.fragments.forgot.NewPasswordFragment
import com.norlafen.citiDriver.ui.login.fragments.forgot.OtpFragment
import com.norlafen.citiDriver.ui.login.fragments.login.LoginFragment
import com.norlafen.citiDriver.ui.login.fragments.register.RegOtpFragment
import com.norlafen.citiDriver.ui.login.fragments.register.Register2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The checks and refusals the login area's jobs rest on: each validation branch once, the server's no. */
@RunWith(RobolectricTestRunner::class)
class LoginChecksTest {

    @After
    fun stop() = Host.stop()

    @Test
    fun refusedLocationPermissionClosesLogin() {
        val a = LoginApp(grant = false)
        val request = shadowOf(a.activity).lastRequestedPermission
        request.requestedPermissions.forEach { shadowOf(a.app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        a.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        a.idle()
        assertEquals("You Need To Grant Location Permission", a.toast())
        assertTrue(a.activity.isFinishing)
    }

    @Test
    fun loginChecksAndRefusals() {
        val a = LoginApp(gps = false)
        a.backend.addDriver("Ola", "Nordmann", "+47", "91234567", "secret1")
        a.backend.addDriver("Per", "Berg", "+47", "92222222", "secret2", active = false)
        a.countryCode(47)
        a.click(R.id.start_btn)
        assertEquals(a.str(R.string.required_field), a.error(R.id.phone_et))
        a.type(R.id.phone_et, "91234567")
        a.click(R.id.start_btn)
        assertEquals(a.str(R.string.required_field), a.error(R.id.password_et))
        a.type(R.id.password_et, "wrong1")
        a.click(R.id.start_btn)
        assertEquals(a.str(R.string.enable_location_msg_2), a.toast())

        shadowOf(a.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        a.click(R.id.start_btn)
        a.waitFor { a.alert() != null }
        assertEquals("Wrong password", a.alert())

        a.type(R.id.phone_et, "92222222")
        a.type(R.id.password_et, "secret2")
        a.click(R.id.start_btn)
        a.waitFor { a.alertDialog() != null }
        assertEquals(a.str(R.string.message) to a.str(R.string.not_activated), a.alertDialog())
        assertTrue(a.screen is LoginFragment && !a.activity.isFinishing)
    }

    @Test
    fun registerStep1Checks() {
        val a = LoginApp()
        a.backend.addDriver("Ola", "Nordmann", "+47", "91234567", "secret1")
        a.click(R.id.new_btn)
        a.countryCode(47)
        fun next(field: Int, error: Int, fix: String) {
            a.click(R.id.next_btn)
            assertEquals(a.str(error), a.error(field))
            a.type(field, fix)
        }
        next(R.id.first_name_et, R.string.required_field, "Kari")
        next(R.id.last_name_et, R.string.required_field, "Hansen")
        next(R.id.email_et, R.string.required_field, "kari@example")
        next(R.id.email_et, R.string.invalid_email, "kari@example.no")
        next(R.id.phone_et, R.string.required_field, "91234567")
        next(R.id.password_et, R.string.required_field, "12345")
        next(R.id.password_et, R.string.short_pass, "123456")
        a.click(R.id.next_btn)
        a.waitFor { a.alert() != null }
        assertEquals(a.str(R.string.phone_already_exists), a.alert())
    }

    @Test
    fun registerCodeAndCarChecks() {
        val a = LoginApp()
        a.registerStep1("98765432")
        a.waitFor { a.screen is RegOtpFragment }
        a.type(R.id.ver_code_et, "000000".takeIf { it != a.smsCode() } ?: "111111")
        a.idle()
        assertEquals(a.str(R.string.error), a.alertDialog()!!.first)
        a.type(R.id.ver_code_et, a.smsCode())
        a.waitFor { a.screen is Register2Fragment }
        a.click(R.id.next_btn)
        assertEquals(a.str(R.string.please_choose_car_category), a.toast())
        a.clickRow(R.id.cats_rv, 0, R.id.container)
        for (field in listOf(R.id.brand_et, R.id.car_type_et, R.id.plate_num_et, R.id.year_et)) {
            a.click(R.id.next_btn)
            assertEquals(a.str(R.string.required_field), a.error(field))
            a.type(field, "x")
        }
    }

    @Test
    fun phoneVerifiedAtOnceSkipsTheCodeScreen() {
        val a = LoginApp()
        val loading = { ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing } }
        a.backend.addDriver("Ola", "Nordmann", "+47", "95555555", "secret1")
        val settings = FirebaseAuth.getInstance().firebaseAuthSettings
        settings.setAutoRetrievedSmsCodeForPhoneNumber("+4795555555", "123456")
        a.click(R.id.forgot_tv)
        a.countryCode(47)
        a.type(R.id.phone_et, "95555555")
        a.click(R.id.next_btn)
        a.waitFor { a.screen is NewPasswordFragment }
        assertFalse(loading())

        a.activity.navController.popBackStack(R.id.loginFragment, false)
        a.idle()
        settings.setAutoRetrievedSmsCodeForPhoneNumber("+4796666666", "123456")
        a.registerStep1("96666666")
        a.waitFor { a.screen is Register2Fragment && a.view<RecyclerView>(R.id.cats_rv).adapter!!.itemCount == 3 }
        assertFalse(loading())
        settings.setAutoRetrievedSmsCodeForPhoneNumber(null, null)
    }

    @Test
    fun forgotPasswordChecks() {
        val a = LoginApp()
        a.backend.addDriver("Ola", "Nordmann", "+47", "91234567", "secret1")
        a.click(R.id.forgot_tv)
        a.countryCode(47)
        a.click(R.id.next_btn)
        assertEquals(a.str(R.string.required_field), a.error(R.id.phone_et))
        a.type(R.id.phone_et, "93333333")
        a.click(R.id.next_btn)
        a.waitFor { a.alertDialog() != null }
        assertEquals(a.str(R.string.error) to a.str(R.string.phone_not_exist), a.alertDialog())

        a.type(R.id.phone_et, "91234567")
        a.click(R.id.next_btn)
        a.waitFor { a.screen is OtpFragment }
        a.type(R.id.ver_code_et, "12")
        a.click(R.id.next_btn)
        assertEquals("The SMS verification code used to create the phone auth credential is invalid.", a.toast())
        a.type(R.id.ver_code_et, a.smsCode())
        a.idle()
        assertTrue(a.screen is NewPasswordFragment)
        fun next(field: Int, error: Int) {
            a.click(R.id.next_btn)
            assertEquals(a.str(error), a.error(field))
        }
        next(R.id.password_et, R.string.required_field)
        a.type(R.id.password_et, "12345")
        next(R.id.c_password_et, R.string.required_field)
        a.type(R.id.c_password_et, "54321")
        next(R.id.c_password_et, R.string.not_match)
        a.type(R.id.c_password_et, "12345")
        next(R.id.password_et, R.string.short_pass)
        assertEquals(a.str(R.string.short_pass), a.error(R.id.c_password_et))
    }
}
