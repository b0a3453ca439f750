@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package start

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import backendstub.BackendStub
import app.preferences.TokenManager
import com.fennevia.features.wallpaper.services.VideoWallpaperService
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.RecordingAnalytics
import testing.WindowSemantics

/**
 * A signed-in user on Home opens the `wallpaper` link: the wallpaper home lists the stand-in's wallpapers; a tap on
 * the filter already selected, tapped again, reports it with the listing's card count; one opens its details (through the card's cta link), and "set wallpaper" sets it on the device's home screen, closes the details and shows the applied toast;
 * a video wallpaper's set opens the system's live-wallpaper picker for the app's video wallpaper;
 * a `wallpaper_list` link lists its filter's wallpapers.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class WallpaperLinkTest {
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()
    private val recorder = RecordingAnalytics(events)

    @Test
    fun wallpaperLinkOpensListDetailsAndSetsWallpaper() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
            // CAM with a recording client in place of the app's SDK clients
            CAM.reset()
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), app)
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = WindowSemantics { controller.get().window.decorView }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                repeat(400) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            ui.awaitText("Today's bhakti")

            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/wallpaper")).setPackage(app.packageName))
            assertTrue("wallpaper home: ${tags()}", await { "wallpaper_listing_item" in tags() })
            ui.click("wallpaper_filter_chip")
            fun filterClick() = events.lastOrNull { it.attributes.orEmpty()["section_name"] == "Category_filter" }?.attributes.orEmpty()
            assertTrue("filter click: ${events.map { it.eventIdentifiers.eventName }}", await { filterClick().isNotEmpty() })
            assertTrue("the listing's card count: ${filterClick()}", (filterClick()["filter_result_count"] as String).toInt() > 0)
            ui.click("wallpaper_listing_item")
            assertTrue("details: ${tags()}", await { "wallpaper_details_apply_cta" in tags() })
            val wallpapers = shadowOf(WallpaperManager.getInstance(app))
            ui.click("wallpaper_details_apply_cta")
            assertTrue("set: ${tags()}", await { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null })
            assertTrue("applied toast: ${tags()}", await { "app_nav_graph_wallpaper_toast_message" in tags() })

            // a video wallpaper's card link: set downloads the stand-in's video and opens the system's live-wallpaper
            // picker for the app's video wallpaper service
            val video = Uri.encode(Backend.baseUrl + "media/reels/reel_krishna.mp4")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://app/wallpaper_details?url=$video")).setPackage(app.packageName))
            assertTrue("video details: ${tags()}", await { "wallpaper_details_apply_cta" in tags() })
            // until its video plays, the page shows the video's still image
            assertTrue("the video's still: ${tags()}", await { "wallpaper_media_image" in tags() })
            ui.click("wallpaper_details_apply_cta")
            assertTrue("the live-wallpaper picker", await { shadowOf(app).peekNextStartedActivity()?.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER })
            assertEquals(VideoWallpaperService::class.java.name, shadowOf(app).nextStartedActivity
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java)?.className)

            // a `wallpaper_list` link: the list of the link's filter from the stand-in
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/wallpaper_list?filter_id=krishna&title=Krishna")).setPackage(app.packageName))
            assertTrue("list: ${tags()}", await { BackendStub.lastQuery("screen/wallpapers")?.get("filter_id") == "krishna" && "wallpaper_listing_item" in tags() })
        } finally {
            stub.stop()
        }
    }
}
