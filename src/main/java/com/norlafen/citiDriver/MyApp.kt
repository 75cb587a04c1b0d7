package com.norlafen.citiDriver

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.utils.getLocale
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

@HiltAndroidApp
class MyApp : Hilt_MyApp() {
    companion object {
        private const val TAG = "MyApp"
    }

    override fun onCreate() {
        super.onCreate()

        // The app always runs in light mode, whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // PrefsHelper has to be initialised before getLanguage is read just below.
        PrefsHelper.init(applicationContext)
        val displayLanguage = Locale.getDefault().language
        // A saved language wins. With none saved, only device languages Norwegian ("no", or "nb"
        // for Bokmål) and "ar" are kept, and every other language falls back to "en".
        val currentLanguage = PrefsHelper.getLanguage().ifEmpty {
            when (Locale.getDefault().language) {
                "no", "nb" -> "no"
                "ar" -> "ar"
                else -> "en"
            }
        }
        Log.d(TAG, "displayLanguage: $displayLanguage")
        Log.d(TAG, "currentLanguage: $currentLanguage")
        Lingver.init(this, getLocale(currentLanguage))
        Lingver.getInstance().setLocale(applicationContext, currentLanguage)
    }
}
