package com.norlafen.citiDriver

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendStub
import com.google.firebase.messaging.RemoteMessage
import com.norlafen.citiDriver.fcm.MyFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * The host's part of a run: starts the backend stand-in, points the app's base-URL setting at it and
 * hands the pushes it sends to the app's FirebaseMessagingService, as FCM would.
 */
object Host {
    private var backend: BackendStub? = null

    fun start(): BackendStub {
        // FileProvider keeps the roots it read in a static map, while each test has its own data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val backend = BackendStub().also { this.backend = it }
        System.setProperty("citi.base_url", backend.start())
        backend.push = { data ->
            Handler(Looper.getMainLooper()).post {
                val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
                service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
            }
        }
        return backend
    }

    /**
     * Ends a test's app work before its backend stand-in stops, so that none of it lands in the next
     * test: every activity still alive is destroyed (its ViewModels are cleared, which cancels their
     * calls), and the main looper runs until the stand-in has no request in hand.
     */
    fun stop() {
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
            .forEach { (controller.get(shadowOf(it)) as ActivityController<*>?)?.close() }
        waitUntil { !backend!!.busy }
        backend!!.stop()
    }

    /** Runs the main looper until [done] holds, while the app's network calls finish on their threads. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
