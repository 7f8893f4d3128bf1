/*
 * Checks that one incoming push message becomes one posted notification. Robolectric builds the
 * service, the test feeds it a RemoteMessage whose data bundle carries a deep link, a title and a
 * message, and the shadow of the notification manager is read back for the channel, the title and
 * the Intent saved in the content PendingIntent.
 */
package com.dravivo.casino.ui.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.dravivo.casino.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own, so none of the app's start-up runs before the
 * service does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomMessagingServiceTest {

    @Test
    fun aPushMessagePostsANotificationThatOpensMainActivityWithItsDeepLink() {
        val service = Robolectric.setupService(CustomMessagingService::class.java)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("deeplink_url", "dravivo://launchGame?slug=game-3")
            putString("title", "New game")
            putString("message", "Game 3 is here")
        }))

        val notificationManager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(NotificationManager::class.java)
        // single() fails the test if the message posted no notification or more than one.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("dravivo_channel", notification.channelId)
        assertEquals("New game", shadowOf(notification).contentTitle)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("dravivo://launchGame?slug=game-3", intent.getStringExtra("deeplink_url"))
    }
}
