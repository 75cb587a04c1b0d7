package com.norlafen.citiDriver.utils

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.ui.dialogs.ResultDialog
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Shows msg in the app's message dialog with an OK button; img is the picture above it.
 */
fun showAlertDialog(fm: FragmentManager, msg: String, @DrawableRes img: Int = R.drawable.ic_info_square) {
    ResultDialog.newInstance(msg, img).show(fm, ResultDialog::class.java.simpleName)
}

fun showAlertDialog(context: Context, title: String, msg: String) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(msg)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/**
 * Asks title/msg with OK and Cancel; only OK runs onYes.
 */
fun choiceAlertDialog(context: Context, title: String, msg: String, onYes: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(msg)
        .setPositiveButton(android.R.string.ok) { _, _ -> onYes() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * True when the GPS location provider is switched on.
 */
fun checkGps(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun getLocale(language: String): Locale = Locale(language)

/**
 * Applies the language stored in PrefsHelper to the app and to context.
 */
fun updateLanguage(context: Context) {
    Lingver.getInstance().setLocale(context, PrefsHelper.language)
}

/**
 * Runs action now and then every repeatMillis until the returned job is cancelled or scope ends.
 */
fun launchPeriodicAsync(scope: CoroutineScope, repeatMillis: Long, action: () -> Unit): Deferred<Unit> =
    scope.async {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }

/**
 * Copies the content behind uri into the cache dir under its display name and returns the copy.
 */
fun getFile(context: Context, uri: Uri): File {
    val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null }
        ?: uri.lastPathSegment ?: "file"
    val file = File(context.cacheDir, File(name).name)
    context.contentResolver.openInputStream(uri)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file
}

/**
 * File path behind an image uri: the media store's DATA column for content uris, the uri's own
 * path for file uris.
 */
fun getRealPathFromURI(context: Context, uri: Uri): String {
    val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        ?: return uri.path.toString()
    cursor.use {
        val column = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        return if (it.moveToFirst() && it.getString(column) != null) it.getString(column) else uri.path.toString()
    }
}

/**
 * First address line for the point, or null when the geocoder finds none or cannot be reached.
 */
@Suppress("DEPRECATION")
fun getAddress(context: Context, lat: Double, lng: Double): String? = try {
    Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()?.getAddressLine(0)
} catch (e: IOException) {
    null
}

/**
 * Opens the share sheet with a link to the app's store page.
 */
fun shareApp(context: Context) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app)))
}
