package start

import analytics4.AnalyticsTracker
import android.content.Intent
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.flow8.CoinsBalanceStore
import androidx.datastore.preferences.core.edit
import app.preferences.TokenManager
import com.a4b.cam.constants.EventProperty
import com.fennevia.v2.main.MainActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import puja.AppWindows
import testing.Backend

/**
 * On the Mandir tab a darshan's tool (the stand-in's "Puja thali") opens the first commit's offerings sheet
 * (ToolsBottomSheet) with the stand-in's tools; a coin tool tapped shows its CTA, its copy filled from the
 * user's balance (0 coins, short of the tool's 50), and the CTA tapped reports the tool with its place in its category; with 50 coins
 * its CTA unlocks it (reported as the unlock CTA with its price) and the tool, claimed, offers no unlock again. The next darshan (the stand-in's Mahadev darshan, which carries an
 * offering) shows the offering, and its Details opens the offering details sheet (PromoDetailSheet) with its copy.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MandirToolSheetTest {
    @Test
    fun aToolOpensTheOfferingsSheet() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val events = java.util.concurrent.CopyOnWriteArrayList<String>()
            val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
                (args?.getOrNull(3) as? Map<*, *>)?.takeIf { method.name == "trackWidget" }?.let { p ->
                    events += "${args[1]} ${args[2]} ${p[EventProperty.ELEMENT_NAME]} ${p[EventProperty.ELEMENT_POSITION]} ${p[EventProperty.OFFERING_CATEGORY]}"
                    if (p[EventProperty.ELEMENT_DETAILS] == "unlock_cta") events += "unlock_cta ${p[EventProperty.ELEMENT_NAME]} ${p[EventProperty.CLICK_TYPE]} ${p[EventProperty.COINS_USED]}"
                }
                when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
            } as AnalyticsTracker
            loadKoinModules(module { single<AnalyticsTracker> { tracker } })
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AppWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            ui.awaitText("Today's bhakti")
            ui.click("app_bottom_nav_item_2")
            assertTrue("the stand-in's gods: ${ui.texts()}", ui.awaitText("Mahadev Shiv"))
            assertTrue("the darshan's tools: ${ui.texts()}", ui.awaitText("Puja thali"))

            // the next darshan (a swipe: its pager's page-right) is the stand-in's Mahadev darshan with an offering; its
            // Details opens the offering details sheet (PromoDetailSheet) with the offering's copy; X closes it
            // (the god's page is clickable, so its darshan pager's actions merge into its node)
            fun pager(dir: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>): SemanticsNode =
                ui.node("mandir_god_page_ganesh").also { check(dir in it.config) { "no darshan pager: ${it.config}" } }
            assertTrue("the god's page: ${tags()}", (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); "mandir_god_page_ganesh" in tags() })
            pager(SemanticsActions.PageRight).config[SemanticsActions.PageRight].action!!()
            assertTrue("the offering: ${ui.texts()}", ui.awaitText("Rudrabhishek for Mahadev"))
            ui.click("mandir_offering_details")
            assertTrue("the offering's sheet: ${ui.texts()}", ui.awaitText("Offer a Rudrabhishek this Monday"))
            assertTrue("PromoDetailSheet: ${tags()}", "mandir_promotional_detail_sheet_content" in tags())
            assertTrue("Water, milk and bel leaves offered to Mahadev in your name, with the Rudri path." in ui.texts())
            ui.click("mandir_promotional_detail_sheet_ic_close")
            repeat(10) { ui.frames(); ui.layout() }
            assertTrue("closed: ${tags()}", "mandir_promotional_detail_sheet_content" !in tags())
            pager(SemanticsActions.PageLeft).config[SemanticsActions.PageLeft].action!!()
            repeat(50) { if ("Rudrabhishek for Mahadev" in ui.texts()) { ui.frames(); ui.layout() } }
            assertTrue("back on the first darshan's tools: ${ui.texts()}", ui.awaitText("Puja thali") && "Rudrabhishek for Mahadev" !in ui.texts())

            ui.click("mandir_tool_thali")
            assertTrue("the sheet's tools: ${ui.texts()}", ui.awaitText("Shankh"))
            assertTrue("ToolsBottomSheet: ${tags()}", "mandir_temple_offerings_bottom_sheet_sheet" in tags())
            ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Shankh" } && SemanticsActions.OnClick in n.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("the CTA: ${ui.texts()}", ui.awaitText("You have 0 coins; Shankh needs 50"))
            assertTrue("Earn coins" in ui.texts())
            // its CTA tapped reports the tool with its place in its category
            ui.click("mandir_temple_offerings_tool_cta")
            val until = System.currentTimeMillis() + 10_000
            while ("NESTED_NAV CLICK shankh 2 thali" !in events && System.currentTimeMillis() < until) { ui.frames(); Thread.sleep(20) }
            assertTrue(events.toString(), "NESTED_NAV CLICK shankh 2 thali" in events)
            // with the tool's 50 coins its CTA unlocks it: reported as the unlock CTA with its price; the tool, claimed, offers no unlock again
            val coins = GlobalContext.get().get<CoinsBalanceStore>()
            runBlocking { coins.dataStore.edit { it[coins.coinsKey] = 50 } }
            assertTrue("the unlock CTA: ${ui.texts()}", ui.awaitText("Offer Shankh for 50 of your 50 coins"))
            repeat(6) { ui.frames() } // past the CTA's 500 ms debounce of taps
            ui.click("mandir_temple_offerings_tool_cta")
            val unlockedBy = System.currentTimeMillis() + 10_000
            while ("unlock_cta shankh cta 50" !in events && System.currentTimeMillis() < unlockedBy) { ui.frames(); Thread.sleep(20) }
            assertTrue(events.toString(), "unlock_cta shankh cta 50" in events)
            repeat(10) { ui.frames(); ui.layout() }
            assertTrue("claimed: ${ui.texts()}", "Offer Shankh for 50 of your 50 coins" !in ui.texts())
        } finally {
            stub.stop()
        }
    }
}
