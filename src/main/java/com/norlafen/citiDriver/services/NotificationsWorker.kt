/*
 * Posts one high-priority notification showing the app name and the scheduled-trip message, then
 * reports success as a WorkManager job. doWork makes sure the notification channel exists, builds
 * a tap intent that starts MainActivity, and posts the notification under a fixed id. Because the
 * id never changes, each run replaces any reminder still on screen.
 */
package com.norlafen.citiDriver.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.ui.main.MainActivity

private const val CHANNEL_ID = "scheduled_trips_channel"

/**
 * Enqueued when the driver accepts a scheduled trip, delayed until its pickup time. It reminds
 * the driver with a notification that opens the main screen.
 */
class NotificationsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Below that, the priority set on the
        // builder decides how the notification is shown. Creating a channel that already exists
        // does not reset the importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Scheduled Trips", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // Request code 0 with no extras means every run gets an equivalent intent that simply
        // opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, Intent(applicationContext, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.scheduled_trip_msg))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
        // Returns success on every path that reaches it, so the work is never retried.
        return Result.success()
    }

    companion object {
        private const val NOTIFICATION_ID = 2
    }
}
