/*
 * Builds a Koin graph of the real NotificationsModule plus test bindings, creates the FCM service
 * through Robolectric, then calls onMessageReceived and onNewToken directly. The tests do not
 * assert straight after each call. They poll through Backend.awaitMain until the shadow
 * NotificationManager holds the expected notification, found by the hashCode of the payload's
 * notification_id, or until the DataStore holds the token. Each test gets its own settings and
 * auth stores in a TemporaryFolder, so they start empty.
 */
package com.fennevia.service

import analytics4.AnalyticsTracker
import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.TokenManager
import com.fennevia.R
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications.NotificationsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/**
 * The manifest's FCM service (PushNotificationService) as Firebase drives it, with the app's notifications module
 * (NotificationDisplayer, the push handlers, FcmTokenHandler): a data push is posted to the tray, a "mandir" payload
 * goes through the app's transactional push handler, and a new token is stored where FcmTokenHandler keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {
    /**
     * TemporaryFolder makes a fresh directory per test and deletes it afterwards, so no stored
     * token or setting carries over.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var settings: DataStore<Preferences>
    private lateinit var service: PushNotificationService

    @Before
    fun setUp() {
        val tracker = Backend.quietTracker()
        settings = Backend.store(dir, "settings")
        val tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        // stopKoin first clears any context left by an earlier test in the same process, because
        // startKoin throws if a context is already running.
        stopKoin()
        startKoin {
            androidContext(app)
            modules(NotificationsModule.module, module {
                single<AnalyticsTracker> { tracker }
                // The named qualifier binds this Int to the notification small icon, so the
                // module's lookup by that name gets the app's drawable.
                single<Int>(named("notificationSmallIcon")) { R.drawable.ic_notification_icon }
                single<DataStore<Preferences>> { settings }
                single { tokens }
            })
        }
        // Without POST_NOTIFICATIONS granted, posting can be refused on API levels that require
        // it, and nothing would reach the tray.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // create() runs the service's onCreate. The tests then call the returned instance's
        // callbacks directly, as Firebase would.
        service = Robolectric.buildService(PushNotificationService::class.java).create().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * mapOf(*data) keeps the last value if a key is repeated.
     */
    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("fennevia@fcm.googleapis.com").setData(mapOf(*data)).build()

    /** Waits (on the main looper) until the tray holds a notification with [id], and returns it. */
    private fun awaitPosted(id: String): Notification {
        val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls until a notification with id.hashCode() is present. For example, "push-7" is
        // looked up as "push-7".hashCode().
        Backend.awaitMain({ tray.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) } }) {
            tray.getNotification(id.hashCode()) != null
        }
        // Once the wait has passed, the notification is known to be present.
        return tray.getNotification(id.hashCode())
    }

    @Test
    fun dataPushIsPostedWithItsTitleAndBody() {
        service.onMessageReceived(push("notification_id" to "push-7", "title" to "Evening aarti", "body" to "Starts in 10 minutes"))

        val posted = awaitPosted("push-7")
        assertEquals("Evening aarti", posted.extras.getString(Notification.EXTRA_TITLE))
        // The text extra may be stored as a CharSequence, so it is read with getCharSequence and
        // converted before comparing.
        assertEquals("Starts in 10 minutes", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun samePushArrivingAgainAfterItWasDismissedIsNotShownAgain() {
        val aarti = push("notification_id" to "push-8", "title" to "Evening aarti", "body" to "Starts in 10 minutes")
        service.onMessageReceived(aarti)
        awaitPosted("push-8")
        val tray = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling takes push-8 out of the tray, so a second post with the same id would show up
        // again; the test expects it not to.
        tray.cancel("push-8".hashCode())

        service.onMessageReceived(aarti)
        // Waiting for push-9 gives the repeated push-8 the same time to be handled before its
        // absence is checked, so the null is not just "not yet posted".
        service.onMessageReceived(push("notification_id" to "push-9", "title" to "Morning aarti", "body" to "Starts at 6"))
        awaitPosted("push-9")
        assertNull("repeated push shown again", shadowOf(tray).getNotification("push-8".hashCode()))
    }

    @Test
    fun mandirPayloadGoesThroughTheTransactionalHandler() {
        // The whole payload is a JSON string under the single "mandir" data key, and its inner
        // notification_id sets the tray id.
        service.onMessageReceived(push("mandir" to """{"notification_id":"order-1","title":"Puja booked","body":"Your puja is on Friday","service_name":"puja"}"""))

        val posted = awaitPosted("order-1")
        assertEquals("Puja booked", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("ORDER_UPDATE_NOTIFICATION", posted.channelId)
    }

    @Test
    fun mandirPayloadWithNullFieldsOpensTheIntentLinkAndShowsNoNullSubtext() {
        // subtext and deeplink are JSON null. The checks expect the link to come from intent_link,
        // and no sub text rather than the literal word null.
        service.onMessageReceived(push("mandir" to """{"notification_id":"order-2","title":"Puja booked","body":"Your puja is on Friday","subtext":null,"deeplink":null,"intent_link":"shrineapp://app/puja","service_name":"puja"}"""))

        val posted = awaitPosted("order-2")
        // The link is read from the "deeplink" extra of the intent saved in the notification's
        // content PendingIntent.
        assertEquals("shrineapp://app/puja", shadowOf(posted.contentIntent).savedIntent.getStringExtra("deeplink"))
        assertNull("sub text", posted.extras.getCharSequence(Notification.EXTRA_SUB_TEXT))
    }

    @Test
    fun newTokenIsStoredByFcmTokenHandler() {
        // The token is not read back right away. The check polls the DataStore until the value
        // appears.
        service.onNewToken("token-123")

        val key = stringPreferencesKey("fcm_token")
        // "fcm_token" in the settings store is the key this test expects FcmTokenHandler to write;
        // the first lambda only reports the current value while waiting.
        Backend.awaitMain({ runBlocking { settings.data.first()[key] } }) { runBlocking { settings.data.first()[key] } == "token-123" }
    }
}
