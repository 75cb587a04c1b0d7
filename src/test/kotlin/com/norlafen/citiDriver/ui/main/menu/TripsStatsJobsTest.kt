/*
 * Robolectric tests of the trip history and the earnings stats pages. Trips finished through the
 * backend before a page opens feed both pages: the history is filtered through a sheet with two
 * date pickers, and the stats page steps through months and switches between month, week and day.
 * Both pages build a PDF, checked through the intent they start and, for a trip bill, through the
 * file's header. JUnit makes a new instance per test, so each test gets its own customer.
 */
package com.norlafen.citiDriver.ui.main.menu

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.TripsAdapter
import com.norlafen.citiDriver.ui.main.fragments.stats.StatsFragment
import com.norlafen.citiDriver.ui.main.fragments.trips.TripsFragment
import com.norlafen.citiDriver.utils.Resource
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TripsStatsJobsTest {
    private val d = MenuDriver()
    private val customer = d.backend.addCustomer("Per", "Hansen", "47", "90000001")

    @After
    fun stop() = d.stop()

    private fun openTrips() {
        d.openMenu()
        d.row(R.id.menus_rv, 1)
        d.waitAt(R.id.tripsFragment)
    }

    /** Picks [date] in the filter sheet's field [field] through its date picker. */
    private fun pick(field: Int, date: LocalDate) {
        d.click(field)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so May (monthValue 5) is set as 4.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.waitUntil { true }
    }

    private fun filter(start: LocalDate, end: LocalDate): List<String> {
        d.click(R.id.filter_img)
        Host.waitUntil { d.has(R.id.confirm_btn) }
        pick(R.id.start_date_et, start)
        pick(R.id.end_date_et, end)
        d.click(R.id.confirm_btn)
        Host.waitUntil { !d.has(R.id.confirm_btn) }
        // The list shows the filter's result once the adapter's diff has been applied.
        val trips = d.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as TripsFragment
        Host.waitUntil { (d.view<RecyclerView>(R.id.trips_rv).adapter as TripsAdapter).currentList == trips.filterTrips }
        // Destinations come back in list order, so callers check the filter's result and its
        // ordering together.
        return d.rows(R.id.trips_rv, R.id.dest_tv)
    }

    @Test
    fun tripsHistoryFiltersByDateAndOpensDetailsWithPdf() {
        d.finishedTrip(customer, "First street")
        val second = d.finishedTrip(customer, "Second street")
        openTrips()
        Host.waitUntil { d.rows(R.id.trips_rv, R.id.dest_tv).size == 2 }
        val today = LocalDate.now()
        // A range from yesterday to tomorrow keeps today's trips, with the later one first.
        assertEquals(listOf("Second street", "First street"), filter(today.minusDays(1), today.plusDays(1)))

        d.row(R.id.trips_rv, 0)
        d.waitAt(R.id.tripDetailsFragment)
        assertEquals("Per Hansen", d.text(R.id.user_name_tv))
        assertEquals(d.activity.getString(R.string.finished), d.text(R.id.status_tv))
        assertEquals("Second street", d.text(R.id.bill_layout, R.id.dest_tv))
        d.click(R.id.share_img)
        val share = d.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("application/pdf", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The bill is named after the trip id that finishedTrip returned, under the folder path
        // the details page uses.
        val pdf = File(d.activity.filesDir, "FolderA/FolderB/FolderC/${second}_bill.pdf")
        // ISO_8859_1 maps each byte to one char, so binary PDF data reads as text without
        // replacement and the header stays intact.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    @Test
    fun dateFilterKeepsOnlyDaysStrictlyBetweenItsBoundsAndNeedsBoth() {
        d.finishedTrip(customer)
        openTrips()
        Host.waitUntil { d.rows(R.id.trips_rv, R.id.dest_tv).size == 1 }
        val today = LocalDate.now()
        // Bounds are exclusive: a trip from today is dropped when today is either the start or the
        // end.
        assertEquals(0, filter(today, today.plusDays(1)).size)
        assertEquals(0, filter(today.minusDays(1), today).size)

        d.click(R.id.filter_img)
        Host.waitUntil { d.has(R.id.confirm_btn) }
        // The end date can't be opened before a start is chosen; confirm then flags the first
        // missing date.
        d.click(R.id.end_date_et)
        assertEquals(d.activity.getString(R.string.choose_start_date_first), ShadowToast.getTextOfLatestToast())
        d.click(R.id.confirm_btn)
        assertEquals(d.activity.getString(R.string.required_field), d.error(R.id.start_date_et))
        pick(R.id.start_date_et, today)
        d.click(R.id.confirm_btn)
        assertEquals(d.activity.getString(R.string.required_field), d.error(R.id.end_date_et))

        // A rotation while the sheet shows recreates the activity; the sheet comes back without its
        // screen's listener and closes.
        d.activity.recreate()
        Host.waitUntil { !d.has(R.id.confirm_btn) }
    }

    private fun details(layout: Int, id: Int) =
        d.view<View>(layout).findViewById<View>(R.id.stats_details_layout)!!.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun earningsStatsByMonthWeekDayWithPdf() {
        d.finishedTrip(customer)
        // The expected total is read from the API, so the check follows the server's own number
        // format.
        val total = d.call("driver/your-progress").getJSONObject("data").getString("final_total")
        d.openMenu()
        d.row(R.id.menus_rv, 8)
        d.waitAt(R.id.statsFragment)
        d.waitText(R.id.price_tv, total)
        Host.waitUntil { details(R.id.month_layout, R.id.total_income_tv) == "$total ${d.activity.getString(R.string.currency)}" }

        // The week tab is chosen while a month still loads (a reply may land within the tap: step
        // on then); its reply leaves only the week shown.
        repeat(20) { if (d.view<View>(R.id.circle_progress).visibility != View.VISIBLE) d.view<View>(R.id.next_img).performClick() }
        assertEquals(View.VISIBLE, d.view<View>(R.id.circle_progress).visibility)
        d.click(R.id.times_layout, R.id.week_tv)
        val stats = d.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as StatsFragment
        // Waiting for both replies rules out a late month reply bringing the month layout back
        // after the checks below.
        Host.waitUntil { stats.viewModel.monthStats.value is Resource.Success && stats.viewModel.weekStats.value is Resource.Success }
        Host.waitUntil { d.view<View>(R.id.week_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, d.view<View>(R.id.month_layout).visibility)
        // The week's report has a single row, dated today, the day the trip was finished.
        Host.waitUntil { d.rows(R.id.reports_rv, R.id.date_tv) == listOf(LocalDate.now().toString()) }
        assertEquals("Ola Nordmann", details(R.id.week_layout, R.id.driver_name_tv))
        d.click(R.id.times_layout, R.id.day_tv)
        Host.waitUntil { d.view<View>(R.id.day_layout).visibility == View.VISIBLE }
        Host.waitUntil { details(R.id.day_layout, R.id.total_income_tv) == "$total ${d.activity.getString(R.string.currency)}" }

        // The stats PDF opens with a VIEW intent of PDF type, where the trip bill used a share
        // chooser.
        d.click(R.id.download_img)
        val open = d.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
    }

    @Test
    fun monthStepsWrapAcrossYears() {
        d.openMenu()
        d.row(R.id.menus_rv, 8)
        d.waitAt(R.id.statsFragment)
        val now = LocalDate.now()
        val month = { d.text(R.id.month_layout, R.id.month_tv) }
        // Stepping back monthValue times, for example 3 steps from March, lands on December of
        // last year; then one step forward gives January and twelve more give January a year on.
        repeat(now.monthValue) { d.view<View>(R.id.prev_img).performClick() }
        assertEquals("December ${now.year - 1}", month())
        d.view<View>(R.id.next_img).performClick()
        assertEquals("January ${now.year}", month())
        repeat(12) { d.view<View>(R.id.next_img).performClick() }
        assertEquals("January ${now.year + 1}", month())
        d.view<View>(R.id.prev_img).performClick()
        assertEquals("December ${now.year}", month())
        // No trips are seeded here, so the month shown at the end reports a zero total.
        Host.waitUntil { details(R.id.month_layout, R.id.total_income_tv) == "0.00 ${d.activity.getString(R.string.currency)}" }
    }
}
