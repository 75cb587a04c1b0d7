/*
 * Wraps a Robolectric-built LoginActivity with the helpers tests use to act on its screens as a
 * user would and read back what they show. Order of construction matters: Host starts, then init
 * grants permissions and sets the GPS provider, and only then does the controller property build
 * and set up the activity, because Kotlin runs property initializers and init blocks top to
 * bottom. Every helper reads the current primary fragment anew, so it follows navigation and
 * recreation. Clicks idle the main looper; typing does not. viewModelOf reads a fragment's lazily
 * delegated viewModel by reflection so tests can check that screens share one instance.
 */
package com.norlafen.citiDriver.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The app as it starts (LoginActivity against the backend stand-in) and the steps the login-area
 * tests take on its screens: type, tap, pick files, and read what the screen shows.
 */
class LoginApp(grant: Boolean = true, gps: Boolean = true) {
    /**
     * Host.start returns the backend handle tests use to add drivers and look up records.
     */
    val backend = Host.start()
    val app = RuntimeEnvironment.getApplication()

    init {
        // With grant false the location and media permissions stay ungranted, so a test can cover
        // that path.
        if (grant) shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        // The GPS provider is enabled or disabled from the gps argument before the activity
        // exists.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
    }

    /**
     * Declared after init, so LoginActivity is built and set up only once permissions and GPS are
     * in place.
     */
    private val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
    /**
     * Replaced on recreate, so references taken from the old value point at a destroyed activity.
     */
    var activity: LoginActivity = controller.get()
        private set

    /** Recreates the activity as a rotation does: its screens come back from their saved state. */
    fun recreate() { activity = controller.recreate().get(); idle() }

    /** The nav host's fragments: the screens, and dialogs shown over them. */
    val screens: FragmentManager get() =
        activity.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!.childFragmentManager
    /**
     * The primary navigation fragment is the screen currently shown; the !! fails the test when
     * none is set.
     */
    val screen: Fragment get() = screens.primaryNavigationFragment!!

    /**
     * Advances the paused main looper's clock by 50 ms and runs every task due by then, including
     * short delayed posts.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    /**
     * Host.waitUntil polls the condition; the idle afterwards runs UI work queued by the change
     * that made it true.
     */
    fun waitFor(done: () -> Boolean) = Host.waitUntil(done = done).also { idle() }
    /**
     * Only searches the current screen's view, so views inside dialogs and sheets are not found
     * here.
     */
    fun <T : View> view(id: Int): T = screen.requireView().findViewById<T>(id)!!
    fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    /**
     * Idles after the click so navigation and posted work finish before the next step reads the
     * screen.
     */
    fun click(id: Int) { view<View>(id).performClick(); idle() }
    /**
     * Returns null when the field shows no error.
     */
    fun error(id: Int) = view<EditText>(id).error?.toString()
    fun text(id: Int) = view<TextView>(id).text.toString()
    fun str(id: Int): String = app.getString(id)
    /**
     * The text of the latest toast, or null when none was shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
    /**
     * Sets the country picker by dialing code; 47 gives the "+47" prefix that the code screens'
     * subtitles show.
     */
    fun countryCode(code: Int) = view<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(code)

    /** Taps row [pos] of the RecyclerView [id] (the view with [rowId] inside it). */
    fun clickRow(id: Int, pos: Int, rowId: Int) {
        val rv = view<RecyclerView>(id)
        // Scrolling first and idling lets the RecyclerView lay out row pos, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        rv.scrollToPosition(pos); idle()
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(rowId)!!.performClick(); idle()
    }

    /** The ResultDialog's message in [fm] (the screen's own by default), or null when none shows. */
    fun alert(fm: FragmentManager = screen.childFragmentManager): String? =
        (fm.findFragmentByTag("ResultDialog") as DialogFragment?)?.dialog?.takeIf { it.isShowing }
            ?.findViewById<TextView>(R.id.msg_tv)?.text?.toString()

    /** Title and message of the AlertDialog showing last. */
    fun alertDialog(): Pair<String, String>? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let {
        // Title and message are found by the AppCompat title id and the framework message id.
        it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString() to
            it.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** The SMS code the Firebase Auth stand-in sent last. */
    fun smsCode(): String = ShadowLog.getLogsForTag("FirebaseAuthStub").last().msg.let {
        // Takes exactly six digits after "SMS code "; the !! fails the test when the last log line
        // holds no code.
        Regex("SMS code (\\d{6})").find(it)!!.groupValues[1]
    }

    /** Answers the picker the screen started last (PDF or image, by [name]) with the file [name], written now. */
    fun pick(name: String, started: IntentForResult = shadowOf(activity).nextStartedActivityForResult) {
        check(started.intent.type == if (name.endsWith(".pdf")) "application/pdf" else "image/*")
        // Writes the file into filesDir on every call, replacing an earlier file of the same name.
        val file = app.filesDir.resolve(name).apply { writeText("content of $name") }
        // Hands RESULT_OK and the file Uri to the callback registered under the picker's request
        // code, as a real picker result would arrive.
        activity.activityResultRegistry.dispatchResult(
            started.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))
        )
        idle()
    }

    /**
     * Step 1 of registration filled in with a Norwegian phone and sent (the SMS code screen follows);
     * returns the RegisterViewModel step 1 holds.
     */
    fun registerStep1(phone: String): Any {
        click(R.id.new_btn)
        // Taken before the form is filled so the caller can compare later screens' view models
        // against it.
        val viewModel = viewModelOf(screen)
        type(R.id.first_name_et, "Kari"); type(R.id.last_name_et, "Hansen"); type(R.id.email_et, "kari@example.no")
        countryCode(47); type(R.id.phone_et, phone); type(R.id.password_et, "secret1")
        click(R.id.next_btn)
        return viewModel
    }

    /** The RegisterViewModel (or other ViewModel) a screen holds in its `viewModel` property. */
    fun viewModelOf(fragment: Fragment): Any = fragment.javaClass.getDeclaredField("viewModel\$delegate")
        .apply { isAccessible = true }.get(fragment).let { (it as Lazy<*>).value!! }
}
