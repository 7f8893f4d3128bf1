/*
 * Turns incoming Firebase data messages into system notifications that open MainActivity with the
 * message's deep link. It also forwards new push tokens to AppsFlyer for uninstall tracking.
 * onMessageReceived hands every message to showNotification. showNotification reads the data map,
 * fills in default title, text and icon, makes sure the channel exists, and posts the
 * notification. The AppsFlyer instance is fetched lazily on first token update.
 */
package com.dravivo.casino.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.dravivo.casino.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import navigation.WidgetIcons

class CustomMessagingService : FirebaseMessagingService() {

    private val appsFlyerLazy =
        lazy { AppsFlyerLib.getInstance() }

    /**
     * Delegates to the lazy holder, so AppsFlyerLib.getInstance runs only once.
     */
    private val appsFlyerLib by appsFlyerLazy

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        appsFlyerLib
            .updateServerUninstallToken(application, token)
    }

    /**
     * getIdentifier returns 0 for an unknown drawable name, and takeIf turns that into null. The
     * caller can then fall back to the default icon. A null name also yields null.
     */
    private fun resolveIconResId(
        iconName: String?
    ): Int? = iconName
        ?.let { name ->
            resources
                .getIdentifier(name, "drawable", packageName)
                .takeIf { it != 0 }
        }

    private fun showNotification(
        remoteMessage: RemoteMessage
    ) {
        val data = remoteMessage.data

        // A message without a deeplink_url entry is dropped silently, and no notification is
        // shown.
        val deeplink = data["deeplink_url"]
            ?: return

        val title = data["title"]
            ?: "Novaspin Notification"

        val message = data["message"]
            ?: "Tap to open"

        val iconResId = resolveIconResId(data["icon"])
            ?: WidgetIcons.ic_notification

        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O onward. Creating a channel that already exists has no
        // effect, so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    "dravivo_channel",
                    "Novaspin Notifications",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("deeplink_url", deeplink)
            // NEW_TASK is needed to start an activity from a service. CLEAR_TOP reuses an existing
            // MainActivity instead of stacking another one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // The request code is fixed at 0 with FLAG_UPDATE_CURRENT, so each new message replaces
        // the extras of the previous pending intent.
        val pending = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "dravivo_channel")
            .setSmallIcon(iconResId)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()

        // The fixed id 0 means each new notification replaces the one still showing, rather than
        // adding another.
        manager.notify(0, notification)
    }
}
