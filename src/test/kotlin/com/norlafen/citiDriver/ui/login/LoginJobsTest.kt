/*
 * Runs the login area's user journeys under Robolectric, each from a fresh LoginApp that starts
 * Host and builds LoginActivity. Tests act on whatever fragment is primary in the nav host by
 * typing, clicking and waiting. They then check what PrefsHelper stored, which screen shows, what
 * toasts or dialogs appeared and what the backend recorded. Every test must build its own LoginApp
 * before touching Host, because stop() tears Host down after each test. The private logIn helper
 * is shared by the login and forgot-password journeys; it ends only when LoginActivity finishes
 * with MainActivity as the next started activity.
 */
package com.norlafen.citiDriver.ui.login

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.MyApp
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.ui.login.fragments.forgot.NewPasswordFragment
import com.norlafen.citiDriver.ui.login.fragments.forgot.OtpFragment
import com.norlafen.citiDriver.ui.login.fragments.forgot.PhoneFragment
import com.norlafen.citiDriver.ui.login.fragments.login.LoginFragment
import com.norlafen.citiDriver.ui.login.fragments.register.DocumentTypeSheet
import com.norlafen.citiDriver.ui.login.fragments.register.RegOtpFragment
import com.norlafen.citiDriver.ui.login.fragments.register.RegTermsFragment
import com.norlafen.citiDriver.ui.login.fragments.register.Register2Fragment
import com.norlafen.citiDriver.ui.login.fragments.register.Register3Fragment
import com.norlafen.citiDriver.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The login area's jobs, each from LoginActivity as the app starts it, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Runs after every test so the Host started by LoginApp's constructor, and the drivers added
     * to it, do not carry into the next test.
     */
    @After
    fun stop() = Host.stop()

    @Test
    fun openTheApp() {
        // Construction starts Host, grants permissions, enables GPS and runs setup() on
        // LoginActivity, so the first screen is already created when the asserts run.
        val a = LoginApp()
        assertTrue(a.activity.application is MyApp)
        // screen reads the nav host's primary navigation fragment; right after launch it must be
        // the login screen.
        assertTrue(a.screen is LoginFragment)
        assertFalse(a.activity.isFinishing)
    }

    @Test
    fun logIn() {
        val a = LoginApp()
        // addDriver returns the new driver's id, which a successful login must store as
        // PrefsHelper.userId.
        val id = a.backend.addDriver("Ola", "Nordmann", "+47", "91234567", "secret1", catId = 2, carNumber = "EL 12345")
        logIn(a, "91234567", "secret1")
        assertEquals(id, PrefsHelper.userId)
        assertEquals("Ola Nordmann", PrefsHelper.username)
        // Code and number are compared as one pair, so a failure shows both values together.
        assertEquals("+47" to "91234567", PrefsHelper.countryCode to PrefsHelper.phone)
        assertEquals(2, PrefsHelper.catId)
        assertEquals("EL 12345", PrefsHelper.carNum)
        assertEquals(10, PrefsHelper.countryId)
        assertTrue(PrefsHelper.token.isNotEmpty())
    }

    @Test
    fun register() {
        val a = LoginApp()
        // The returned view model is the one the step-1 screen holds; the assertSame checks below
        // prove every later registration screen holds that same instance, so step-1 data survives
        // into later steps.
        val viewModel = a.registerStep1("98765432")
        a.waitFor { a.screen is RegOtpFragment }
        // The subtitle ends with the dialing code and the number joined: "+47" and "98765432" give
        // " +4798765432".
        assertEquals(a.str(R.string.otp_msg) + " +4798765432", a.text(R.id.subtitle_tv))
        assertSame(viewModel, a.viewModelOf(a.screen))
        // smsCode takes the six digits from the last FirebaseAuthStub log line; only typing the
        // code is needed, no button is pressed.
        a.type(R.id.ver_code_et, a.smsCode())
        // Waiting for exactly three adapter rows ensures the category list has loaded before row 1
        // is tapped.
        a.waitFor { a.screen is Register2Fragment && a.view<RecyclerView>(R.id.cats_rv).adapter!!.itemCount == 3 }
        assertSame(viewModel, a.viewModelOf(a.screen))
        a.clickRow(R.id.cats_rv, 1, R.id.container)
        a.type(R.id.brand_et, "Toyota"); a.type(R.id.car_type_et, "Corolla")
        a.type(R.id.plate_num_et, "EL 54321"); a.type(R.id.year_et, "2021")
        a.click(R.id.next_btn)
        // The cast succeeds right after the click because click idles the main looper, which runs
        // the navigation to step 3.
        var step3 = a.screen as Register3Fragment
        assertSame(viewModel, a.viewModelOf(step3))
        // A lambda rather than a value, so each call looks up the document-type sheet in the
        // current step3's child fragment manager, under its class's canonical name as tag.
        val sheet = { step3.childFragmentManager.findFragmentByTag(DocumentTypeSheet::class.java.canonicalName) }
        // After recreation the old fragment is destroyed, so step3 is rebound to the new primary
        // fragment.
        val turn = { a.recreate(); step3 = a.screen as Register3Fragment }
        // The toasts in the order the register button reports missing documents; index pos is also
        // the docs_rv row that supplies that document.
        val missing = listOf(
            R.string.select_driving_license, R.string.select_driving_identity, R.string.select_driver_license,
            R.string.select_profile_pic, R.string.select_insurance, R.string.select_tax_return,
            R.string.select_car_image, R.string.select_car_license, R.string.select_vognkort,
            R.string.select_acount_statement, R.string.select_company_certificate
        )
        // Each pass presses register with the document at pos still missing, checks the toast
        // names it, then fills that row, so the next press reports the next document.
        missing.forEachIndexed { pos, toast ->
            a.click(R.id.reg_btn)
            assertEquals(a.str(toast), a.toast())
            a.clickRow(R.id.docs_rv, pos, R.id.container_cl)
            // Rows 3 and 6 always take an image; of the others, even rows take a PDF and odd rows
            // an image, for example row 0 gives doc0.pdf, row 1 doc1.jpg, row 6 doc6.jpg, row 8
            // doc8.pdf.
            val pdf = pos != 3 && pos != 6 && pos % 2 == 0
            if (pos == 0) {
                // Turned while the type sheet shows, the screen comes back without it.
                turn()
                // The sheet does not come back with the recreated screen, so the row is tapped
                // again to reopen it.
                assertNull(sheet())
                a.clickRow(R.id.docs_rv, pos, R.id.container_cl)
            }
            // Rows 3 and 6 start the picker straight from the row tap; every other row first shows
            // the sheet, where the file or image choice is clicked.
            if (pos != 3 && pos != 6) {
                sheet()!!.requireView().findViewById<View>(if (pdf) R.id.file_ll else R.id.image_ll)!!.performClick()
            }
            // The started picker is captured before any recreation, because it was recorded
            // against the activity that started it.
            val started = shadowOf(a.activity).nextStartedActivityForResult
            // Turned while the picker is open, the screen still takes its file for the tapped row.
            if (pos == 0) turn()
            // pick checks the picker's MIME type against the file extension, then returns the file
            // through the activity's result registry under the captured request code.
            a.pick(if (pdf) "doc$pos.pdf" else "doc$pos.jpg", started)
        }
        // After both recreations the latest step 3 still holds the view model from step 1.
        assertSame(viewModel, a.viewModelOf(step3))
        a.click(R.id.reg_btn)
        a.waitFor { a.screen is LoginFragment }
        // step3 still refers to the fragment that sent the registration, so its progress dialog
        // can be read after the login screen has taken over.
        assertEquals("100%", step3.progressLoadingDialog.findViewById<TextView>(R.id.progress_tv)!!.text.toString())
        // The success message is looked up in the nav host's fragment manager, not in the login
        // screen's own child manager.
        assertEquals(a.str(R.string.register_msg), a.alert(a.screens))
        assertNotNull(a.backend.driverId("+47", "98765432"))
    }

    @Test
    fun readTheTerms() {
        val a = LoginApp()
        // The view model is taken from the first registration screen so the terms screen can be
        // compared against it.
        a.click(R.id.new_btn)
        val viewModel = a.viewModelOf(a.screen)
        a.click(R.id.terms_tv)
        // Waits for the terms text itself, not only the screen, since the text arrives after the
        // screen shows.
        a.waitFor { a.screen is RegTermsFragment && a.text(R.id.txt_tv).isNotEmpty() }
        assertSame(viewModel, a.viewModelOf(a.screen))
        assertEquals(a.str(R.string.terms_conditions), a.text(R.id.title_tv))
        assertTrue(a.text(R.id.txt_tv).startsWith("Drivers must hold a valid licence"))
    }

    @Test
    fun forgotPassword() {
        val a = LoginApp()
        a.backend.addDriver("Ola", "Nordmann", "+47", "91234567", "secret1")
        a.click(R.id.forgot_tv)
        a.countryCode(47)
        a.type(R.id.phone_et, "91234567")
        a.click(R.id.next_btn)
        a.waitFor { a.screen is OtpFragment }
        assertEquals(a.str(R.string.otp_msg) + " +4791234567", a.text(R.id.subtitle_tv))
        // Back from the code screen lands on the phone screen, the phone kept and no new code sent.
        val sent = ShadowLog.getLogsForTag("FirebaseAuthStub").size
        a.click(R.id.back_img2)
        a.waitFor { a.screen is PhoneFragment }
        assertEquals("91234567" to sent, a.text(R.id.phone_et) to ShadowLog.getLogsForTag("FirebaseAuthStub").size)
        a.countryCode(47)
        a.click(R.id.next_btn)
        a.waitFor { a.screen is OtpFragment }
        a.type(R.id.ver_code_et, a.smsCode())
        // Typing the code starts verification; idling the looper lets the navigation to the
        // new-password screen run.
        a.idle()
        assertTrue(a.screen is NewPasswordFragment)
        a.type(R.id.password_et, "newpass1")
        a.type(R.id.c_password_et, "newpass1")
        a.click(R.id.next_btn)
        a.waitFor { a.screen is LoginFragment }
        assertEquals(a.str(R.string.password_changed), a.toast())
        // Logging in with the new password proves the change reached the backend.
        logIn(a, "91234567", "newpass1")
    }

    /** Logs in on the login screen and waits until MainActivity is started and login closes. */
    private fun logIn(a: LoginApp, phone: String, password: String) {
        a.countryCode(47)
        a.type(R.id.phone_et, phone)
        a.type(R.id.password_et, password)
        a.click(R.id.start_btn)
        // A successful login closes LoginActivity, so waiting for isFinishing waits for the whole
        // login round trip.
        a.waitFor { a.activity.isFinishing }
        // The next started activity must be MainActivity; nextStartedActivity fails with a null
        // component if nothing was started.
        assertEquals(MainActivity::class.java.name, shadowOf(a.activity).nextStartedActivity.component!!.className)
    }
}
