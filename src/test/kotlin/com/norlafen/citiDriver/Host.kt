package com.norlafen.citiDriver

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import backend.BackendStub
import com.google.firebase.messaging.RemoteMessage
import com.norlafen.citiDriver.fcm.MyFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a run: starts the backend stand-in, points the app's base-URL setting at it and
 * hands the pushes it sends to the app's FirebaseMessagingService, as FCM would.
 */
object Host {
    fun start(): BackendStub {
        // FileProvider keeps the roots it read in a static map, while each test has its own data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val backend = BackendStub()
        System.setProperty("citi.base_url", backend.start())
        backend.push = { data ->
            Handler(Looper.getMainLooper()).post {
                val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
                service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
            }
        }
        return backend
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
