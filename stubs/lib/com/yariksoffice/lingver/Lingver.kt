// Stand-in for com.yariksoffice.lingver.Lingver (not served by Maven Central): keeps the app's
// chosen language, makes it the default Locale and applies it to the resources of the application
// and of every activity created afterwards.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

/**
 * Holds the locale only in memory: unlike the library, which persists it in SharedPreferences,
 * init always applies defaultLocale, so a setLocale choice is lost when the process restarts.
 */
class Lingver private constructor(application: Application, locale: Locale) {

    var locale: Locale = locale
        private set

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = update(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        update(application)
    }

    fun setLocale(context: Context, language: String) {
        locale = Locale(language)
        update(context)
    }

    private fun update(context: Context) {
        Locale.setDefault(locale)
        for (resources in setOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    companion object {
        private var instance: Lingver? = null

        @JvmStatic
        fun init(application: Application, defaultLocale: Locale): Lingver =
            Lingver(application, defaultLocale).also { instance = it }

        @JvmStatic
        fun getInstance(): Lingver =
            instance ?: throw IllegalStateException("Lingver.init has not been called")
    }
}
