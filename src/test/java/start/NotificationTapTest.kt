package start

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.service.PushNotificationService
import com.fennevia.v2.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.CampaignData
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.actions.NavigationAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * Links that reach a signed-in user from outside a screen: a push with a deeplink, posted to the tray by the
 * manifest's FCM service while no screen shows, opens MainActivity on its screen (status) when tapped; then an
 * in-app message's click, through the listener MainActivity registers with MoEngage, goes to DeeplinkHandler and
 * opens its screen (books).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class NotificationTapTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun WindowSemantics.tags() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    private fun WindowSemantics.awaitTag(tag: String): Boolean {
        repeat(300) { frames(); if (tag in tags()) return true; Thread.sleep(20) }
        return false
    }

    @Test
    fun pushTapAndInAppClickOpenTheirScreens() {
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(
                RemoteMessage.Builder("fennevia@fcm.googleapis.com")
                    .setData(mapOf("notification_id" to "push-9", "title" to "Your status", "body" to "See who viewed it", "deeplink" to "https://shrine-app.example/status"))
                    .build(),
            )
            val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            Backend.awaitMain({ tray.allNotifications }) { tray.getNotification("push-9".hashCode()) != null }

            val tap: Intent = shadowOf(tray.getNotification("push-9".hashCode()).contentIntent).savedIntent
            val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
            val ui = WindowSemantics { activity.window.decorView }
            assertTrue("push: ${ui.tags()}", ui.awaitTag("status_screen"))

            // The stand-in SDK shows no in-app, so the click MoEngage would deliver is handed to the listener MainActivity set.
            val helper = MoEInAppHelper.getInstance()
            val listener = helper.javaClass.getDeclaredField("clickActionListener").apply { isAccessible = true }.get(helper) as OnClickActionListener
            assertTrue(listener.onClick(ClickData(CampaignData("campaign-3", "Books"), NavigationAction("shrineapp://open/books"))))
            assertTrue("in-app: ${ui.tags()}", ui.awaitTag("bhakti_books_list_screen"))
        } finally {
            stub.stop()
        }
    }
}
