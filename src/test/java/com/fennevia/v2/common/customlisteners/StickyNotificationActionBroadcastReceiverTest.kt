package com.fennevia.v2.common.customlisteners

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.fennevia.R
import com.fennevia.notifa.Notifa
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
}
