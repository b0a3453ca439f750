@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package start

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.RecordingAnalytics
import testing.WindowSemantics

/**
 * A signed-in user in the Lanvomex tab's experiment and the lanvomex_revamp one (the stand-in runs each with its
 * variant only): slot 3 of the bottom bar draws the redesigned month screen (LanvomexMonthScreen, through the
 * route's redesign branch panchangcontent.LanvomexContent), the stand-in's day on its day card and this month's
 * grid (as an in-app `calendar` link shows it, over the bottom bar) and its festivals; a day picked in the grid loads that day's card, a city searched and chosen from the top bar's location reloads it for the city's district, and a `panchangam/day` link opens the link's day sheet over the month. A JVM of its own (own-jvm.txt), as LanvomexTabTest: the
 * app's media sessions can be made once a JVM.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class LanvomexMonthTabTest {
    @get:Rule val dir = TemporaryFolder()
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    private val recorder = RecordingAnalytics(events)

    @Test
    fun redesignedTabShowsTheMonthScreenAndAPickedDay() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        seed.getAsJsonObject("experiments").add("running", JsonParser.parseString("""[{"name":"lanvomex_tab_experiment","variants":["variant"]},{"name":"lanvomex_revamp","variants":["variant"]}]"""))
        val today = java.time.LocalDate.now()
        val picked = today.withDayOfMonth(if (today.dayOfMonth == 15) 16 else 15)
        seed.add("lanvomex_days", JsonParser.parseString("""{"$today":{"local_day_name":"Pratipada","lorsanix_info":{"lorsanix":{"name":"Pratipada","end_time":"10:15 AM"},"paksha":"Shukla"}},"$picked":{"local_day_name":"Dashami","lorsanix_info":{"lorsanix":{"name":"Dashami","end_time":"11:40 AM"},"paksha":"Krishna"}},"pune/$picked":{"local_day_name":"Ekadashi","lorsanix_info":{"lorsanix":{"name":"Ekadashi","end_time":"09:05 AM"},"paksha":"Krishna"}}}"""))
        seed.add("localities", JsonParser.parseString("""[{"id":"pune","display_name":"Pune","district_slug":"pune","popular":true},{"id":"mumbai","display_name":"Mumbai","district_slug":"mumbai","popular":true}]"""))
        seed.add("lanvomex_festival_entries", JsonParser.parseString("""[{"name":"Maha Shivratri","date":"$picked","is_festival":true}]"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
            CAM.reset()
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), app)
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(what: String, shown: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < deadline && !shown()) { ui.frames(); ui.layout(); Thread.sleep(20) }
                assertTrue("$what: ${tags()} ${ui.texts()}", shown())
            }

            await("the main screen") { "app_main_screen" in tags() }
            // an in-app `calendar` link (DeeplinkResolver: calendar -> lanvomex) selects the tab: the month screen over the bottom bar
            koin.get<com.fennevia.common.navigation.DeeplinkHandler>().handleChain("shrineapp://app/calendar")
            await("the calendar link's month screen and the bottom bar") { "lanvomex_month_screen_root" in tags() && "app_bottom_nav_item_3" in tags() }
            await("the Lanvomex tab in slot 3") { "app_main_screen" in tags() && "Lanvomex" in ui.texts() }
            ui.click("app_bottom_nav_item_3")
            await("the month screen with the stand-in's day") {
                "lanvomex_month_screen_root" in tags() && "lanvomex_month_day_card" in tags() && ui.texts().any { "10:15 AM" in it }
            }
            await("this month's grid") { "lanvomex_month_grid" in tags() && "15" in ui.texts() }
            assertTrue(ui.texts().none { "11:40 AM" in it })
            // the month's festivals (the stand-in's festival entries of the month) under the grid
            fun list() = ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_month_screen_content_list" }
            await("the month's festival") { "Maha Shivratri" in ui.texts() || false.also { list()?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) } }
            list()?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, -10000f)
            await("the grid again") { "lanvomex_month_grid" in tags() }
            val day = ui.nodes().first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "${picked.dayOfMonth}" } }
            day.config[SemanticsActions.OnClick].action!!()
            await("the picked day's card") { "lanvomex_month_screen_root" in tags() && ui.texts().any { "11:40 AM" in it } }
            // the top bar's location opens the location sheet, whose "enter manually" opens the city search; a city searched and
            // chosen there shows its name in the top bar and reloads the picked day for its district
            ui.click("lanvomex_month_header_location")
            val windows = puja.AppWindows()
            await("the location dialog") { windows.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_location_permission_enter_manually" } }
            windows.click("lanvomex_location_permission_enter_manually")
            await("the popular cities") { "Mumbai" in ui.texts() && "Pune" in ui.texts() }
            ui.type("lanvomex_city_search_field", "Pun")
            await("the cities found") { backendstub.BackendStub.lastQuery("atlas/localities")?.get("q") == "Pun" && "Mumbai" !in ui.texts() && "Pune" in ui.texts() }
            ui.nodes().first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Pune" } }.config[SemanticsActions.OnClick].action!!()
            await("the city's name and its district's day") { "lanvomex_month_screen_root" in tags() && "Pune" in ui.texts() && ui.texts().any { "09:05 AM" in it } }
            // a day link (panchangam/day, whose request LanvomexDayNavigation hands on under the revamp) opens its day's sheet
            // over the month: the stand-in's panchangam/day page for the link's date
            koin.get<com.fennevia.common.navigation.DeeplinkHandler>().handleChain("shrineapp://app/panchangam/day?date=$today")
            await("the link's day sheet") { "lanvomex_month_screen_root" in tags() && "lorsanix_detail_screen_sheet" in tags() && "${today.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)}" in ui.texts() }
        } finally {
            stub.stop()
        }
    }
}
