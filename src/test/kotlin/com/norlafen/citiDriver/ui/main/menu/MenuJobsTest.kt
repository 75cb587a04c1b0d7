/*
 * Checks the menu's navigation and sign-out through MenuDriver, with a fresh driver and backend
 * for each test. One test opens each row's screen in turn and goes back, then checks the share and
 * store links. The other checks that sign-out resets the status in the database and the saved
 * session, and opens login.
 */
package com.norlafen.citiDriver.ui.main.menu

import android.content.Intent
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private val d = MenuDriver()

    @After
    fun stop() = d.stop()

    @Test
    fun menuRowsOpenTheirScreensShareAndStoreLink() {
        d.openMenu()
        val screens = listOf(
            R.id.profileFragment, R.id.tripsFragment, R.id.aboutFragment, R.id.termsFragment, R.id.contactFragment,
            R.id.notificationsFragment, R.id.helpFragment, R.id.settingsFragment, R.id.statsFragment
        )
        // Menu rows 0 to 8 lead, in this order, to the screens listed; back returns to the menu
        // before the next row is tapped.
        screens.forEachIndexed { row, screen ->
            d.row(R.id.menus_rv, row)
            d.waitAt(screen)
            d.activity.onBackPressedDispatcher.onBackPressed()
            d.waitAt(R.id.menuFragment)
        }
        // Row 9 shares the app through a chooser that wraps an ACTION_SEND intent.
        d.row(R.id.menus_rv, 9)
        val share = d.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=com.norlafen.citiDriver"))

        d.click(R.id.client_tv)
        assertEquals("market://details?id=com.norlafen.citi", d.nextStarted()!!.dataString)
    }

    @Test
    fun logOutSetsStatusZeroClearsSessionAndOpensLogin() {
        d.openMenu()
        // Status is set to 1 first, so that reading 0 afterwards shows sign-out wrote it.
        d.node.child("status").setValue(1)
        d.click(R.id.sign_out_btn)
        // Sign-out finishes MainActivity.
        Host.waitUntil { d.activity.isFinishing }
        assertEquals(0L, d.status())
        assertEquals("", PrefsHelper.token)
        // -1 is the user id once the session is cleared.
        assertEquals(-1, PrefsHelper.userId)
        assertEquals(LoginActivity::class.java.name, d.nextStarted()!!.component!!.className)
    }
}
