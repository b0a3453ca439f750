/*
 * Turns the app's notifications off through Robolectric's NotificationManager shadow and registers
 * a dynamic-proxy AnalyticsTracker in Koin that records system-popup widget events. It then
 * launches MainActivity and opens the Mandir tab. Next it polls the activity shadow for the
 * permission request, checks that exactly one impression was recorded, reads NudgeCoordinator's
 * state by reflection, answers with a denial, and polls until the state moves on. The proxy is
 * loaded before the activity is built, so any code that resolves AnalyticsTracker from Koin after
 * launch gets the proxy.
 */
package start

import analytics4.AnalyticsTracker
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import app.auth.AuthRepository
import app.gesture.NotificationPermission
import app.gesture.WaitingForNonPromo
import app.preferences.TokenManager
import com.a4b.cam.constants.EventProperty
import com.fennevia.v2.main.MainActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import puja.AppWindows
import testing.Backend

/**
 * With the app's notifications off, the Mandir tab runs the nudge chain's notification step: the system popup asks
 * for POST_NOTIFICATIONS, reported as the Mandir system popup's first showing; a denial hands the answer back to the
 * chain, which goes on to wait for the onboarding (the user's onboarding isn't done).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MandirNotificationNudgeTest {
    @Test
    fun theMandirTabAsksForNotifications() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            // The shadow makes areNotificationsEnabled report false, which is what sends the nudge
            // chain to its notification step.
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            // This is a copy-on-write list, so tracker calls made on threads other than the test
            // thread can append while the test reads it.
            val events = java.util.concurrent.CopyOnWriteArrayList<String>()
            // The handler reads arguments by position: index 3 is the properties map and index 2
            // the action. Only trackWidget calls whose ELEMENT_TYPE is "system_popup" are
            // recorded, as for example "IMPRESSION Notification_permission Mandir 1".
            val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
                (args?.getOrNull(3) as? Map<*, *>)?.takeIf { method.name == "trackWidget" && it[EventProperty.ELEMENT_TYPE] == "system_popup" }?.let { p ->
                    events += "${args[2]} ${p[EventProperty.PERMISSION_NAME]} ${p[EventProperty.CURRENT_SCREEN]} ${p[EventProperty.ELEMENT_DETAILS]}"
                }
                // equals and hashCode answer by identity so the proxy can be compared and hashed.
                // Every other method returns null.
                when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
            } as AnalyticsTracker
            loadKoinModules(module { single<AnalyticsTracker> { tracker } })
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            val ui = AppWindows()
            ui.awaitText("Today's bhakti")
            ui.click("app_bottom_nav_item_2")
            assertTrue("the stand-in's gods: ${ui.texts()}", ui.awaitText("Mahadev Shiv"))
            val until = System.currentTimeMillis() + 10_000
            // Pumps frames for up to ten seconds until the shadow records a permission request.
            while (shadowOf(activity).lastRequestedPermission == null && System.currentTimeMillis() < until) { ui.frames(); Thread.sleep(20) }
            val request = shadowOf(activity).lastRequestedPermission
            assertTrue("asked: ${request?.requestedPermissions?.toList()}", request?.requestedPermissions?.toList() == listOf(Manifest.permission.POST_NOTIFICATIONS))
            // The list must equal exactly one entry, so a second popup event would also fail this
            // check.
            assertEquals(events.toString(), listOf("IMPRESSION Notification_permission Mandir 1"), events.toList())

            // NudgeCoordinator is resolved from Koin by its class name, and getState is the JVM
            // getter of its Kotlin state property.
            val nudge = koin.get<Any>(Class.forName("app.gesture.NudgeCoordinator").kotlin)
            val state = nudge.javaClass.getMethod("getState").invoke(nudge) as StateFlow<*>
            assertEquals(NotificationPermission, state.value)
            // Passes back the request's own code and permissions with a denial, as the system
            // would deliver the answer.
            activity.onRequestPermissionsResult(request!!.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            val answered = System.currentTimeMillis() + 10_000
            // Polls for up to ten seconds. If the wait times out, the assertEquals below reports
            // whichever state the chain reached.
            while (state.value != WaitingForNonPromo && System.currentTimeMillis() < answered) { ui.frames(); Thread.sleep(20) }
            assertEquals(WaitingForNonPromo, state.value)
        } finally {
            stub.stop()
        }
    }
}
