package start

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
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
 * A signed-in user on Home opens the `wallpaper` link: the wallpaper home lists the stand-in's wallpapers; a tap on
 * one opens its details (through the card's cta link), and "set wallpaper" sets it on the device's home screen, closes the details and shows the applied toast.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class WallpaperLinkTest {
    @Test
    fun wallpaperLinkOpensListDetailsAndSetsWallpaper() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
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
            ui.click("wallpaper_listing_item")
            assertTrue("details: ${tags()}", await { "wallpaper_details_apply_cta" in tags() })
            val wallpapers = shadowOf(WallpaperManager.getInstance(app))
            ui.click("wallpaper_details_apply_cta")
            assertTrue("set: ${tags()}", await { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null })
            assertTrue("applied toast: ${tags()}", await { "app_nav_graph_wallpaper_toast_message" in tags() })
        } finally {
            stub.stop()
        }
    }
}
