/*
 * Checks that with the wallpaper_set flag seeded into paywall_features, applying a wallpaper opens
 * the subscription plans and, after back, no wallpaper is set. The app starts from the launcher
 * intent and waits for Home. It then gets the wallpaper link through newIntent, so the link
 * reaches an activity that is already running. tags and await poll the test tags of all windows.
 * The final check reads the system bitmap from Robolectric's WallpaperManager shadow.
 */
package paywall

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.AllWindows
import testing.Backend

/**
 * A signed-in user whom the backend puts behind the paywall for setting wallpapers (membership paywall_features
 * wallpaper_set) opens the `wallpaper` link from Home: "set wallpaper" on a wallpaper's details opens the
 * subscription paywall with the stand-in's plans instead; back on the details, the kept apply is dropped, as the
 * membership, asked again, is still unpaid: no wallpaper is set.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class WallpaperPaywallTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun setWallpaperBehindThePaywallOpensThePlans() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        // Added to the seed before Backend.start, so the data the backend serves includes the
        // flag.
        seed.add("paywall_features", JsonParser.parseString("""{"wallpaper_set":true}"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543272")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AllWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                repeat(400) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            // Not asserted; it only waits for Home before the link is sent.
            ui.awaitText("Today's bhakti")

            // newIntent delivers the link to the resumed activity instead of building a new one.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/wallpaper")).setPackage(app.packageName))
            assertTrue("wallpaper home: ${tags()}", await { "wallpaper_listing_item" in tags() })
            ui.click("wallpaper_listing_item")
            assertTrue("details: ${tags()}", await { "wallpaper_details_apply_cta" in tags() })
            ui.click("wallpaper_details_apply_cta")
            // Both the Yearly plan and the plan heading must show, so an unrelated screen
            // containing one of the texts does not pass.
            assertTrue("the paywall's plans: ${ui.texts()}", ui.awaitText("Yearly") && "Choose your plan" in ui.texts())
            // Back leaves the paywall and is expected to land on the wallpaper's details again.
            controller.get().onBackPressedDispatcher.onBackPressed()
            assertTrue("details again: ${tags()}", await { "wallpaper_details_apply_cta" in tags() })
            // Fifty frames give any deferred apply a chance to run before the bitmap is read, so a
            // late set would still be caught.
            repeat(50) { ui.frames() }
            // A null system bitmap on the shadow means nothing was written as the system
            // wallpaper.
            assertNull("no wallpaper set", shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        } finally {
            stub.stop()
        }
    }
}
