/*
 * Turns incoming Firebase data payloads into high-priority notifications and stores refreshed
 * tokens in PrefsHelper. A payload with sender_id opens ChatRoomActivity. Any other payload opens
 * MainActivity, which carries a trip_id only when the payload has one and is not a cancellation.
 * The trip path may also broadcast the trip id and clear the stored trip state. Both paths create
 * the CHANNEL_ID channel on Android O and later before posting.
 */
package com.norlafen.citiDriver.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.ui.chat_room.ChatRoomActivity
import com.norlafen.citiDriver.ui.main.MainActivity
import java.util.Random

/**
 * Both builders and createNotificationChannel must use this same id, or notifications on O and
 * later target a channel that does not exist.
 */
private const val CHANNEL_ID = "my_channel"

class MyFirebaseMessagingService: FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FcmDebug", "onNewToken")
        PrefsHelper.setFCMToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        showNotification(remoteMessage.data)
    }

    private fun showNotification(remoteMessage: Map<String, String>) {
        Log.d(TAG, "showNotification: $remoteMessage")
        val sound = Uri.parse("android.resource://" + applicationContext.packageName +  "/" + R.raw.bell)

        if (remoteMessage["sender_id"] != null)
        {
            // A non-numeric sender_id makes parseInt throw, so nothing is posted.
            val senderId = Integer.parseInt(remoteMessage["sender_id"]!!)

            val intent = Intent(this, ChatRoomActivity::class.java)
            intent.putExtra("user_id",  senderId.toString())
            intent.putExtra("username", "Customer")
            // The sender id is the request code, so each customer's notification keeps its own
            // user_id.
            val pendingIntent = PendingIntent.getActivity(this, senderId, intent, PendingIntent.FLAG_IMMUTABLE)

            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(remoteMessage["title"])
                .setContentText(remoteMessage["body"])
                .setSound(sound)
                .setContentIntent(pendingIntent)

            notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)!! as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(notificationManager)
            }

            // With a random id, each message adds a new notification instead of replacing an
            // earlier one. Chat notifications are not set to auto-cancel.
            notificationManager.notify(Random().nextInt(), notificationBuilder.build())
            return
        }
        val pendingIntent: PendingIntent
        // A canceled key of any value keeps trip_id off the intent.
        if (remoteMessage["trip_id"] != null && !remoteMessage.containsKey("canceled")) {
            val tripId = Integer.parseInt(remoteMessage["trip_id"]!!)
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("trip_id", tripId.toString())
            // All trip intents share request code 0. With FLAG_UPDATE_CURRENT, a later trip's id
            // overwrites the extra in the pending intent that is already there.
            pendingIntent = PendingIntent.getActivity(this, 0, intent ,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }else
        {
            // Request code 100 keeps this pending intent apart from the trip one.
            pendingIntent = PendingIntent.getActivity(this, 100, Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        }


        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val vibrateArray = longArrayOf(0, 100, 1000, 300, 200, 100, 500, 200, 100)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager)
        }
        // Only payloads that carry both driver and trip_id are broadcast.
        if (remoteMessage["driver"] != null && remoteMessage["trip_id"] != null) {
            sendBroadCast(Integer.parseInt(remoteMessage["trip_id"]!!))
        }
        // A canceled value of 1 sets the trip id to -1 and the phase to 0. Other values leave them
        // as they are, and a non-numeric value throws.
        if (remoteMessage.containsKey("canceled") && Integer.parseInt(remoteMessage["canceled"].toString()) == 1)
        {
            PrefsHelper.setCurrentTripId(-1)
            PrefsHelper.setTripPhase(0)
        }
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(remoteMessage["title"])
            .setContentText(remoteMessage["body"])
            .setContentIntent(pendingIntent)
            .setSound(sound)
            .setTimeoutAfter(if (remoteMessage["trip_id"] != null) {20000} else Long.MAX_VALUE)
            .setVibrate(vibrateArray)


        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH

        notificationManager.notify(Random().nextInt(), notificationBuilder.build())
    }
    /**
     * Recreating a channel that already exists keeps its first sound, vibration and importance.
     * Changes made here only reach devices that do not yet have CHANNEL_ID.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager){

        val soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.packageName + "/" + R.raw.bell)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()

        val channelName = "Citi Driver Channel"
        val channelDescription = "A notification from Citi Driver"

        val channelImportance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(CHANNEL_ID, channelName, channelImportance).apply {
            description = channelDescription
            enableLights(true)
            lightColor = Color.GREEN
            vibrationPattern = longArrayOf(0, 100, 1000, 300, 200, 100, 500, 200, 100)
        }
        notificationChannel.setSound(soundUri, audioAttributes)


        notificationManager.createNotificationChannel(notificationChannel)
    }
    /**
     * The trip_id extra is an Int here, but the activity intents carry it as a String.
     */
    private fun sendBroadCast(tripId: Int)
    {
        val intent = Intent()
        intent.putExtra("trip_id", tripId)
        intent.action = "com.norlafen.citiDriver.Notify"
        sendBroadcast(intent)
    }


    companion object {
        private const val TAG = "MyFirebaseMessagingServ"
    }
}
