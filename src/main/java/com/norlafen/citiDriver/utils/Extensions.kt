package com.norlafen.citiDriver.utils

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.norlafen.citiDriver.pojo.MainResponse
import retrofit2.Response

// Receiver forms of helpers in Utils.kt and HandleResponse.kt. They share those functions' JVM
// signatures, so they live in this separate file.

fun <T> Response<MainResponse<T>>.handleResponse(): MainResponse<T> = handleResponse(this)

fun FragmentManager.showAlertDialog(msg: String) {
    showAlertDialog(this, msg)
}

fun Context.showAlertDialog(title: String, msg: String) {
    showAlertDialog(this, title, msg)
}

fun Context.choiceAlertDialog(title: String, msg: String, onYes: () -> Unit) {
    choiceAlertDialog(this, title, msg, onYes)
}

fun Context.checkGps(): Boolean = checkGps(this)

/**
 * Opens the dialer with the number filled in; the user places the call.
 */
fun Context.makePhoneCall(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
