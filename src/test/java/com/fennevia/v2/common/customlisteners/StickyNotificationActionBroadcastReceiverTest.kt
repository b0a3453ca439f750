package com.fennevia.v2.common.customlisteners

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.preferences.AppPreferences
import com.fennevia.R
import com.fennevia.helper.Constants
import com.fennevia.notifa.Notifa
import com.fennevia.v2.analytics.util.CourierConnection
import courier.MessagePayload
import model.MqttMessage
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A sticky MQTT push as CourierConnection posts it (Notifa, ongoing, with a "Dismiss" button whose
 * broadcast goes to the manifest's StickyNotificationActionBroadcastReceiver).
 */
@RunWith(RobolectricTestRunner::class)
class StickyNotificationActionBroadcastReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Dismiss removes its own notification and no other. */
    @Test
    fun dismissButtonRemovesItsNotification() {
        val dismiss = Intent(app, StickyNotificationActionBroadcastReceiver::class.java)
            .setAction("com.fennevia.ACTION_BUTTON_DISMISS").putExtra("notification_id", 41)
        val button = NotificationCompat.Action.Builder(0, "Dismiss",
            PendingIntent.getBroadcast(app, 0, dismiss, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)).build()
        Notifa(app).setTitle("Aarti").setContent("Starts now").setSmallIcon(R.drawable.ic_notification_icon)
            .setOnGoing(true).setPendingIntent(button).setId(41).show()
        Notifa(app).setTitle("Other").setContent("Stays").setSmallIcon(R.drawable.ic_notification_icon).setId(42).show()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(2, manager.size())

        manager.getNotification(41).actions.single().actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(42), manager.activeNotifications.map { it.id })
    }

    @After
    fun tearDown() { stopKoin() }

    /** Two sticky pushes arrive over MQTT: Dismiss on the first removes the first, the second stays. */
    @Test
    fun dismissOnFirstOfTwoPushesKeepsTheSecond() {
        startKoin { modules(module { single { AppPreferences(app) }; single { Notifa(app) }; single { ApiClient(app, get()) } }) }
        // no user id yet: connect() only notes the empty id (the topic ends in it) and opens no connection
        val courier = CourierConnection.getInstance(app).apply { connect() }
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val ids = listOf("Aarti", "Katha").mapIndexed { n, title ->
            courier.onMessageReceived(MqttMessage(Constants.SYSTEM_MESSAGE_SUBSCRIPTION_TOPIC, MessagePayload.Bytes(
                """{"notification_id":"$title","type":"push","is_persistent":true,"title":"$title"}""".toByteArray())))
            var tries = 0 // posted off the main thread, with the arrival's millisecond as its id
            do Thread.sleep(20) while (manager.size() <= n && ++tries < 100)
            manager.activeNotifications.single { it.notification.extras.getString("android.title") == title }.id
        }

        manager.getNotification(ids[0]).actions.single().actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Katha"), manager.activeNotifications.map { it.notification.extras.getString("android.title") })
    }
}
