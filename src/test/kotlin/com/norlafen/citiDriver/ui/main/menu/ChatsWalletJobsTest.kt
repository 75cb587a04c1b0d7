/*
 * Drives the chat, wallet and voucher screens from the menu through MenuDriver, which gives each
 * test a fresh logged-in driver and a running backend. The chat test seeds messages through the
 * backend, opens the room from the chats list, and checks polling, pull-to-refresh, sending and a
 * failed send. The wallet tests top up and redeem codes, then read the balance back from the
 * screen and from the server.
 */
package com.norlafen.citiDriver.ui.main.menu

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.ui.chat_room.ChatRoomActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatsWalletJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own MenuDriver, backend and
     * login, which stop ends afterwards.
     */
    private val d = MenuDriver()

    @After
    fun stop() = d.stop()

    /**
     * Texts of all rows of the room's list; each row is scrolled to first, because RecyclerView
     * only binds holders for the rows it lays out.
     */
    private fun messages(room: ChatRoomActivity): List<String> {
        val rv = room.findViewById<RecyclerView>(R.id.messages_rv)!!
        return (0 until rv.adapter!!.itemCount).map {
            rv.scrollToPosition(it)
            Host.waitUntil { rv.findViewHolderForAdapterPosition(it) != null }
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.message)!!.text.toString()
        }
    }

    @Test
    fun chatsListOpensChatRoomThatPollsRefreshesAndSends() {
        val customer = d.backend.addCustomer("Per", "Hansen", "47", "90000001")
        d.backend.sendChatMessage(customer, d.id, "Where are you?")
        d.openMenu()
        d.click(R.id.chats_tv)
        d.waitAt(R.id.chatsFragment)
        Host.waitUntil { d.rows(R.id.chats_rv, R.id.msg_tv) == listOf("Where are you?") }
        assertEquals("Per Hansen", d.rows(R.id.chats_rv, R.id.name_tv)[0])
        // Tapping the first chat starts ChatRoomActivity by intent.
        d.row(R.id.chats_rv, 0)

        // Robolectric does not launch started activities, so the room is built from the recorded
        // intent, which nextStarted takes off the queue.
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, d.nextStarted()).setup().get()
        assertEquals("Per Hansen", room.findViewById<TextView>(R.id.title_tv)!!.text)
        Host.waitUntil { messages(room) == listOf("Where are you?") }
        room.findViewById<TextView>(R.id.message_et)!!.text = "Two minutes away"
        room.findViewById<View>(R.id.send_img)!!.performClick()
        // Checked right after the tap with no wait, so the sent text is in the list as soon as the
        // click returns.
        assertEquals(listOf("Where are you?", "Two minutes away"), messages(room))

        d.backend.sendChatMessage(customer, d.id, "OK")
        // Moves the main looper's clock five seconds forward so the room's polling runs and picks
        // up "OK".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Host.waitUntil { messages(room).size == 3 }
        assertEquals(listOf("Where are you?", "Two minutes away", "OK"), messages(room))

        d.backend.sendChatMessage(customer, d.id, "Thanks")
        // No clock is advanced here, so the fourth message has to come through the refresh
        // listener.
        d.pullToRefresh(room.findViewById(R.id.refresher)!!)
        Host.waitUntil { messages(room).size == 4 }

        // A message that cannot be sent (the server is gone) is reported, not left as sent.
        d.backend.stop()
        room.findViewById<TextView>(R.id.message_et)!!.text = "Are you there?"
        room.findViewById<View>(R.id.send_img)!!.performClick()
        // Only the start of the alert text is checked.
        assertTrue(d.alert().startsWith("Failed to connect"))
    }

    @Test
    fun walletTopsUpByAmountAndBundle() {
        d.openMenu()
        d.row(R.id.menus_rv, 0)
        d.waitText(R.id.name_tv, "Ola Nordmann")
        d.click(R.id.wallet_cl)
        d.waitAt(R.id.walletFragment)
        // The currency label is read from resources, so the expected texts follow the test's
        // locale.
        val kr = d.activity.getString(R.string.currency)
        d.waitText(R.id.balance_tv, "0.00 $kr")
        // The bundles are listed by price, 1000 first and then 500.
        Host.waitUntil { d.rows(R.id.coupons_rv, R.id.price_tv) == listOf("1000.00 $kr", "500.00 $kr") }

        d.click(R.id.apply_btn)
        assertEquals(d.activity.getString(R.string.required_field), d.error(R.id.balance_et))
        d.type(R.id.balance_et, "200")
        d.click(R.id.apply_btn)
        d.waitText(R.id.balance_tv, "200.00 $kr")
        assertEquals(d.activity.getString(R.string.balance_updated), ShadowToast.getTextOfLatestToast())
        // After a successful top-up the amount field is emptied.
        assertEquals("", d.text(R.id.balance_et))

        // Taps the recharge view inside the second bundle's row rather than the row itself; the
        // balance then goes from 200.00 to 750.00.
        d.row(R.id.coupons_rv, 1, R.id.recharge_tv)
        d.waitText(R.id.balance_tv, "750.00 $kr")
    }

    @Test
    fun vouchersRedeemACode() {
        d.openMenu()
        d.row(R.id.menus_rv, 0)
        d.waitText(R.id.name_tv, "Ola Nordmann")
        d.click(R.id.wallet_cl)
        d.waitAt(R.id.walletFragment)
        d.click(R.id.coupon_tv)
        d.waitAt(R.id.vouchersFragment)

        d.click(R.id.add_btn)
        // For an empty code, the error sits on the TextInputLayout around the field, not on the
        // field itself.
        assertEquals(d.activity.getString(R.string.required_field), d.view<TextInputLayout>(R.id.coupon_container).error)
        d.type(R.id.coupon_et, "NOPE")
        d.click(R.id.add_btn)
        assertEquals("Invalid coupon code", d.alert())
        // Closes the alert before the next try.
        d.click(R.id.ok_btn)
        d.type(R.id.coupon_et, "WELCOME100")
        d.click(R.id.add_btn)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == d.activity.getString(R.string.coupon_applied) }
        assertEquals("", d.text(R.id.coupon_et))
        // The server's balance after the code, read from the profile as a string.
        assertEquals("100.00", d.profile().getString("balance"))
    }
}
