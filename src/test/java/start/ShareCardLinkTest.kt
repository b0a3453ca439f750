package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import testing.Backend
import testing.WindowSemantics

/**
 * The timings share card from the start: under the lanvomex_revamp experiment a `calendar` link shows the month
 * screen and a `panchangam/day` link its day sheet (showLorsanixDetailSheet) over the stand-in's day page, here with
 * a section of important timings; the sheet's share-timings button shares that section's card (ShareCardScreen,
 * shareTimings): the share sheet opens with the card's title. A JVM of its own (own-jvm.txt), as LanvomexMonthTabTest.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class ShareCardLinkTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun daySheetSharesItsTimingsCard() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        // Replaces the running experiments with both experiments in "variant", so the revamped
        // month screen and day sheet show.
        seed.getAsJsonObject("experiments").add("running", JsonParser.parseString("""[{"name":"lanvomex_tab_experiment","variants":["variant"]},{"name":"lanvomex_revamp","variants":["variant"]}]"""))
        // One section card whose header title, "Auspicious timings", is the text the shared card
        // must carry.
        seed.add("panchangam_day_cards", JsonParser.parseString("""[{"type":"section","payload":{"header":{"title":{"text":"Auspicious timings"}},"blocks":[{"type":"important-timings","payload":{"auspicious":{"items":[{"name":{"text":"Abhijit Muhurat"},"time":{"text":"11:50 AM - 12:40 PM"}}]}}}]}}]"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            // Runs frames and layout every 20 ms until shown holds or 30 s pass, then checks once
            // more and fails with the current tags and texts.
            fun await(what: String, shown: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < deadline && !shown()) { ui.frames(); ui.layout(); Thread.sleep(20) }
                assertTrue("$what: ${tags()} ${ui.texts()}", shown())
            }

            await("the main screen") { "app_main_screen" in tags() }
            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/calendar")
            await("the month screen") { "lanvomex_month_screen_root" in tags() }
            // Today's date in the default time zone, as yyyy-MM-dd.
            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/panchangam/day?date=${java.time.LocalDate.now()}")
            await("the day sheet with its timings") { "lorsanix_detail_screen_sheet" in tags() && "Abhijit Muhurat" in ui.texts() }
            // Drains the started-activity queue, so the next read can only be the share intent.
            while (shadowOf(app).nextStartedActivity != null) Unit
            ui.click("lorsanix_sheet_header_share_timings")
            var shared: Intent? = null
            // nextStartedActivity removes what it returns, so the first intent is kept; the final
            // check re-runs this block and would otherwise read null.
            await("the share sheet") { shared = shared ?: shadowOf(app).nextStartedActivity; shared != null }
            assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
            // The chooser wraps the actual send intent as EXTRA_INTENT; the one-argument getter is
            // deprecated on newer APIs.
            @Suppress("DEPRECATION")
            assertEquals("Auspicious timings", (shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            stub.stop()
        }
    }
}
