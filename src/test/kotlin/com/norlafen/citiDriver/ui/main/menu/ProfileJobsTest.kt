/*
 * Robolectric tests of the driver profile pages opened from the menu's first row: the profile view
 * and its documents, editing with a gallery photo, required fields, password change, account
 * deletion and reviews. Tests seed state first, either through API calls made with call or through
 * the backend helpers, then open the profile and wait for the seeded name. Photo picks are
 * answered through Robolectric's shadow activity with a temp file Uri and RESULT_OK. Results are
 * checked on screen and, where it matters, read back from the server with profile or login, so a
 * pass means the change was stored.
 */
package com.norlafen.citiDriver.ui.main.menu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.ZoomImageView
import java.io.File
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val d = MenuDriver()

    @After
    fun stop() = d.stop()

    /**
     * The name appearing shows that the profile reply has been bound before any test reads other
     * fields.
     */
    private fun openProfile() {
        d.openMenu()
        d.row(R.id.menus_rv, 0)
        d.waitText(R.id.name_tv, "Ola Nordmann")
    }

    @Test
    fun profileShowsDriverCarAndDocumentsAndOpensThem() {
        // The two documents are uploaded before the screen opens, so its first load lists them.
        d.call("driver/update-profile", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("driving_license_image", "licence.pdf", "%PDF".toRequestBody())
            .addFormDataPart("car_license_image", "car.png", "png".toRequestBody()).build())
        openProfile()
        assertEquals("0.00 ${d.activity.getString(R.string.currency)}", d.text(R.id.balance_tv))
        assertEquals("40000001", d.text(R.id.phone_et))
        assertEquals("AB12345", d.text(R.id.plate_num_et))
        // 0xFF2E7D32 is a Long literal; toInt gives the signed Int that ColorDrawable.color
        // returns.
        assertEquals(0xFF2E7D32.toInt(), (d.view<View>(R.id.color_view).background as ColorDrawable).color)
        assertEquals("Standard", d.view<View>(R.id.car_cat_layout).findViewById<TextView>(R.id.name_tv)!!.text)

        // Row 1 is the licence PDF, opened with a VIEW intent; row 8 is the car image, shown in a
        // ZoomImageView.
        d.row(R.id.docs_rv, 1, R.id.container_cl)
        val pdf = d.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertTrue(pdf.dataString!!.endsWith("/licence.pdf"))
        d.row(R.id.docs_rv, 8, R.id.container_cl)
        Host.waitUntil { d.has(R.id.image) && d.view<View>(R.id.image) is ZoomImageView }
    }

    @Test
    fun editProfileSavesFieldsAndGalleryPhoto() {
        openProfile()
        d.click(R.id.edit_btn)
        d.waitText(R.id.first_name_et, "Ola")
        d.type(R.id.first_name_et, "Kari")
        d.type(R.id.email_et, "kari@example.no")
        d.click(R.id.camera_img)
        val pick = shadowOf(d.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(d.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        d.click(R.id.save_btn)
        Host.waitUntil { d.at(R.id.profileFragment) }
        assertEquals(d.activity.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast())
        d.waitText(R.id.name_tv, "Kari Nordmann")
        // The server stores the upload under its uploads path with the temp file's name, which
        // ties the saved image to this pick.
        assertTrue(d.profile().getString("image").endsWith("/uploads/car_details_images/${photo.name}"))
    }

    @Test
    fun profileShowsUploadedPhotoAndDocumentsFromTheServer() {
        // A single colour over an 8 by 8 bitmap lets shown() prove that an image was decoded from
        // these bytes by reading pixel (2, 2), whatever scaling is applied.
        val color = 0xFF2E7D32.toInt()
        val bitmap = Bitmap.createBitmap(IntArray(64) { color }, 8, 8, Bitmap.Config.ARGB_8888)
        val png = { File.createTempFile("photo", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } } }
        val shown = { id: Int -> d.has(id) && (d.view<ImageView>(id).drawable as? BitmapDrawable)?.bitmap?.getPixel(2, 2) == color }
        d.call("driver/update-profile", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("driving_license_image", "licence.pdf", "%PDF".toRequestBody())
            .addFormDataPart("car_license_image", "car.png", png().readBytes().toRequestBody()).build())
        openProfile()
        d.click(R.id.edit_btn)
        d.waitText(R.id.first_name_et, "Ola")
        d.type(R.id.email_et, "ola@example.no")
        d.click(R.id.camera_img)
        val pick = shadowOf(d.activity).nextStartedActivityForResult
        shadowOf(d.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png())))
        d.click(R.id.save_btn)
        Host.waitUntil { d.at(R.id.profileFragment) && shown(R.id.user_img) }

        d.row(R.id.docs_rv, 1, R.id.container_cl)
        val pdf = d.nextStarted()!!.dataString!!
        // The document URL comes from the base URL property with its /api/ segment replaced, so a
        // base ending in /api/ keeps its prefix and adds /uploads/car_details_images/licence.pdf.
        assertEquals(System.getProperty("citi.base_url")!!.replace("/api/", "/uploads/car_details_images/licence.pdf"), pdf)
        // A plain OkHttp fetch proves the server returns the uploaded bytes unchanged.
        assertEquals("%PDF", OkHttpClient().newCall(Request.Builder().url(pdf).build()).execute().body!!.string())
        d.row(R.id.docs_rv, 8, R.id.container_cl)
        Host.waitUntil { d.has(R.id.image) && d.view<View>(R.id.image) is ZoomImageView && shown(R.id.image) }
    }

    @Test
    fun editProfileNeedsEveryFieldInFormOrder() {
        openProfile()
        d.click(R.id.edit_btn)
        d.waitText(R.id.first_name_et, "Ola")
        // Every field is emptied, then each save must flag only the first still-empty field in
        // this order before that field is filled.
        val fields = listOf(R.id.first_name_et, R.id.last_name_et, R.id.phone_et, R.id.email_et)
        d.type(R.id.email_et, "ola@example.no")
        fields.forEach { d.type(it, "") }
        val required = d.activity.getString(R.string.required_field)
        for (field in fields) {
            d.click(R.id.save_btn)
            assertEquals(required, d.error(field))
            fields.forEach { if (it != field) assertEquals(null, d.error(it)) }
            // Clearing the error by hand keeps it from tripping the next round's check that only
            // one field is flagged.
            d.view<TextView>(field).error = null
            d.type(field, "x")
        }
        d.click(R.id.save_btn)
        Host.waitUntil { d.at(R.id.profileFragment) }
        assertEquals("x", d.profile().getString("email"))
    }

    @Test
    fun changePasswordChecksFieldsAndTheServerOldPassword() {
        openProfile()
        d.click(R.id.change_pass_btn)
        Host.waitUntil { d.has(R.id.change_btn) }
        // Checks come in this order: old password empty, new password empty, a five-character new
        // password too short, then the server rejecting the wrong old password in an alert.
        d.click(R.id.change_btn)
        assertEquals(d.activity.getString(R.string.required_field), d.error(R.id.password_et))
        d.type(R.id.password_et, "wrong1")
        d.click(R.id.change_btn)
        assertEquals(d.activity.getString(R.string.required_field), d.error(R.id.c_password_et))
        d.type(R.id.c_password_et, "12345")
        d.click(R.id.change_btn)
        assertEquals(d.activity.getString(R.string.short_pass), d.error(R.id.c_password_et))
        d.type(R.id.c_password_et, "newpass")
        d.click(R.id.change_btn)
        assertEquals("The old password is wrong", d.alert())
        d.click(R.id.ok_btn)
        // With the right old password the change goes through, the dialog closes and a login with
        // newpass then succeeds.
        d.type(R.id.password_et, d.password)
        d.click(R.id.change_btn)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == d.activity.getString(R.string.password_changed) }
        Host.waitUntil { !d.has(R.id.change_btn) }
        val login = d.call("driver/login", FormBody.Builder().add("country_code", "47").add("phone", "40000001")
            .add("password", "newpass").build())
        assertTrue(login.getBoolean("status"))
    }

    @Test
    fun deleteAccountLogsOut() {
        openProfile()
        // Status is set to 1 first, so the later 0L can only come from deleting.
        d.node.child("status").setValue(1)
        d.click(R.id.delete_account_tv)
        Host.waitUntil { d.has(R.id.yes_btn) }
        d.click(R.id.yes_btn)
        Host.waitUntil { d.activity.isFinishing }
        assertEquals(d.activity.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast())
        assertEquals(0L, d.status())
        // userId -1 and a failing profile call show that the login is gone both in the app and on
        // the server.
        assertEquals(-1, PrefsHelper.userId)
        assertEquals(LoginActivity::class.java.name, d.nextStarted()!!.component!!.className)
        assertFalse(d.call("driver/profile").getBoolean("status"))
    }

    @Test
    fun myReviewsListNewestFirst() {
        val customer = d.backend.addCustomer("Per", "Hansen", "47", "90000001")
        d.backend.rateDriver(d.finishedTrip(customer), 4f, "Good")
        d.backend.rateDriver(d.finishedTrip(customer), 5f, "Great")
        openProfile()
        // Ratings 4 and 5 average to 4.5; the list shows the later review, Great, first.
        assertEquals("4.5", d.text(R.id.rate_tv))
        d.click(R.id.rate_card)
        d.waitAt(R.id.reviewsFragment)
        Host.waitUntil { d.rows(R.id.reviews_rv, R.id.comment_tv).size == 2 }
        assertEquals(listOf("Great", "Good"), d.rows(R.id.reviews_rv, R.id.comment_tv))
        assertEquals("Per Hansen", d.rows(R.id.reviews_rv, R.id.name_tv)[0])
    }
}
