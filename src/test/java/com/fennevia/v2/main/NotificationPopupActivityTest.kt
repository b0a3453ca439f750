/*
 * Starts NotificationPopupActivity with a Koin graph holding AppPreferences and LocalizeManager.
 * It then checks, in order, that one notification was posted on the music channel with the app
 * name as its title, that the binding exists, and that POST_NOTIFICATIONS was requested while the
 * activity stayed open. Feeding a granted result back through onRequestPermissionsResult and
 * idling the main looper must then leave the activity finishing.
 */
package com.fennevia.v2.main

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.preferences.AppPreferences
import com.fennevia.R
import com.fennevia.v2.language.utils.LocalizeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notification-permission popup (started with a plain intent by the notification permission sheet
 * and the reminder page when the user agrees): it posts the app's notification on the "music" channel
 * and asks for POST_NOTIFICATIONS; when the user allows it, it closes.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPopupActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Removes the graph this test started so that later tests can start their own.
        stopKoin()
    }

    @Test
    fun postsTheNotificationAsksForThePermissionAndClosesWhenAllowed() {
        // Stopped first too, in case an earlier test left a graph running.
        stopKoin()
        startKoin {
            modules(module {
                single { AppPreferences(app) }
                single { LocalizeManager(get()) }
            })
        }
        val activity = Robolectric.buildActivity(NotificationPopupActivity::class.java,
            Intent(app, NotificationPopupActivity::class.java)).setup().get()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every notification the shadow recorded; the size check shows the activity posted exactly
        // one.
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("music", posted[0].channelId)
        assertEquals(app.getString(R.string.app_name), posted[0].extras.getString(Notification.EXTRA_TITLE))
        assertTrue(activity.binding != null)

        // Robolectric records the latest requestPermissions call. Its request code and permissions
        // are passed back unchanged below, so the activity sees a result that matches its own
        // request.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        assertFalse(activity.isFinishing)

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs anything the result handler posted to the main thread before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
