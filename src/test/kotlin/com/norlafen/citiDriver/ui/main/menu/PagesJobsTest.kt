/*
 * Robolectric tests of the pages opened from the side menu's list by row index: About, Terms,
 * Contact with its support chat, Notifications, FAQ and Settings. Each test seeds any backend data
 * first, opens the menu, taps a row and waits for the destination before asserting on its views;
 * @After stops the shared MenuDriver after every test. The row numbers follow the menu's order, so
 * reordering the menu means updating them.
 */
package com.norlafen.citiDriver.ui.main.menu

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Place
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {
    private val d = MenuDriver()

    @After
    fun stop() = d.stop()

    /**
     * Waiting for the destination keeps later assertions from reading the menu screen while
     * navigation is still pending.
     */
    private fun open(row: Int, screen: Int) {
        d.row(R.id.menus_rv, row)
        d.waitAt(screen)
    }

    @Test
    fun aboutAndTermsShowTheServerTexts() {
        d.openMenu()
        open(2, R.id.aboutFragment)
        d.waitText(R.id.txt_tv, "The driver app for booked rides: receive requests, drive and follow your earnings.")
        // Going back shows the menu list again, which the row tap for Terms needs.
        d.activity.onBackPressedDispatcher.onBackPressed()
        open(3, R.id.termsFragment)
        d.waitText(R.id.txt_tv, "Drivers must hold a valid licence and taxi permit. Trips are priced by distance and time.")
        assertEquals(d.activity.getString(R.string.terms_conditions), d.text(R.id.title_tv))
    }

    @Test
    fun contactUsCallsAndSupportChatLoadsRefreshesAndSends() {
        d.backend.replyFromSupport(d.id, "Hello, how can we help?")
        d.openMenu()
        open(4, R.id.contactFragment)
        d.waitText(R.id.phone_tv, "+4722000000")
        d.click(R.id.call_img)
        val call = d.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+4722000000", call.dataString)

        d.click(R.id.contact_tv)
        d.waitAt(R.id.techSupportFragment)
        // The reply seeded before the menu opened must be the only message once the chat has
        // loaded.
        Host.waitUntil { d.rows(R.id.messages_rv, R.id.message) == listOf("Hello, how can we help?") }
        d.type(R.id.message_et, "My app is fine")
        d.click(R.id.send_img)
        // The sent message is expected at once, without a wait, and the input is expected to be
        // cleared.
        assertEquals(listOf("Hello, how can we help?", "My app is fine"), d.rows(R.id.messages_rv, R.id.message))
        assertEquals("", d.text(R.id.message_et))

        d.backend.replyFromSupport(d.id, "Good to hear")
        // The second reply can only reach the list through this refresh, which the wait for a
        // third row checks.
        d.pullToRefresh(d.view(R.id.refresher))
        Host.waitUntil { d.rows(R.id.messages_rv, R.id.message).size == 3 }
        assertEquals("Good to hear", d.rows(R.id.messages_rv, R.id.message)[2])
    }

    @Test
    fun notificationsListNewestFirst() {
        val customer = d.backend.addCustomer("Per", "Hansen", "47", "90000001")
        d.backend.requestTrip(d.id, customer, Place(59.91, 10.75, "Oslo S"))
        d.backend.sendChatMessage(customer, d.id, "I am waiting outside")
        d.openMenu()
        open(5, R.id.notificationsFragment)
        // The chat message was sent after the trip request, so its notification, titled with the
        // customer's name, comes first.
        Host.waitUntil { d.rows(R.id.notifications_rv, R.id.title_tv) == listOf("Per Hansen", "New trip request") }
        assertEquals("I am waiting outside", d.rows(R.id.notifications_rv, R.id.body_tv)[0])
    }

    @Test
    fun faqRowsExpandAndCollapse() {
        d.openMenu()
        open(6, R.id.helpFragment)
        Host.waitUntil { d.rows(R.id.ques_rv, R.id.ques_tv).size == 3 }
        assertEquals("How is a trip priced?", d.rows(R.id.ques_rv, R.id.ques_tv)[0])
        val answer = { d.view<androidx.recyclerview.widget.RecyclerView>(R.id.ques_rv).getChildAt(0).findViewById<View>(R.id.answer_tv)!! }
        assertEquals(View.GONE, answer().visibility)
        d.row(R.id.ques_rv, 0)
        // idleFor runs the main looper's tasks that fall due within two seconds, so delayed work
        // started by the tap has run before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, answer().visibility)
        d.row(R.id.ques_rv, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, answer().visibility)
    }

    @Test
    fun changeLanguageSavesItAppliesItAndGoesHome() {
        d.openMenu()
        open(7, R.id.settingsFragment)
        assertEquals(d.activity.getString(R.string.english), d.text(R.id.lang_btn))
        d.click(R.id.lang_btn)
        Host.waitUntil { d.has(R.id.no_rb) }
        d.click(R.id.no_rb)
        d.waitAt(R.id.homeFragment)
        // The choice is stored in PrefsHelper and set as the default Locale; the reopened menu and
        // the About page then show Norwegian text.
        assertEquals("no", PrefsHelper.language)
        assertEquals("no", Locale.getDefault().language)
        d.click(R.id.menu_img)
        assertEquals("Om oss", d.rows(R.id.menus_rv, R.id.title)[2])
        open(2, R.id.aboutFragment)
        d.waitText(R.id.txt_tv, "Sjåførappen for bestilte turer: motta forespørsler, kjør og se inntektene dine.")
    }
}
