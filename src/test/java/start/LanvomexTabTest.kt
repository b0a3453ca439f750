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
import org.junit.Assert.assertEquals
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
 * A signed-in user in the Lanvomex tab's experiment (the stand-in runs it with its variant only): slot 3 of
 * the bottom bar is Lanvomex, its tab shows the stand-in's day on the panchang card (its lorsanix_info and Amanta
 * month filling the card), the Monthly switch this
 * month's days and festivals, its next button the month after, and a day picked there shows that day's card; a city searched by name
 * and chosen in the city search the top bar's location opens shows its name in the top bar and reloads the day for its district; a tap on
 * the day's card opens its calendar sheet, a row for each of the day's details (its lorsanix and paksha among them,
 * labelled with the app's own strings). The tab's first content sends its Page_load impression (the Daily view, the city), and the day's card its view once.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class LanvomexTabTest {
    @get:Rule val dir = TemporaryFolder()
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    private val recorder = RecordingAnalytics(events)

    @Test
    fun lanvomexTabShowsTheDayAndTheMonthAndAPickedDay() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        seed.getAsJsonObject("experiments").add("running", JsonParser.parseString("""[{"name":"lanvomex_tab_experiment","variants":["variant"]}]"""))
        val month = java.time.LocalDate.now()
        val picked = month.plusMonths(1).withDayOfMonth(15)
        seed.add("lanvomex_days", JsonParser.parseString("""{"$month":{"local_day_name":"Pratipada","lorsanix_info":{"lorsanix":{"name":"Pratipada","end_time":"10:15 AM"},"paksha":"Shukla","lorsanix_number":1},"date_time_info":{"sub_cards":[{"header":"Amanta","description":"Chaitra"}]}},"$picked":{"local_day_name":"Dashami"},"pune/$picked":{"local_day_name":"Ekadashi","lorsanix_info":{"paksha":"Krishna"}}}"""))
        seed.add("lanvomex_festival_entries", JsonParser.parseString("""[{"name":"Maha Shivratri","date":"$month","is_festival":true}]"""))
        seed.add("localities", JsonParser.parseString("""[{"id":"pune","display_name":"Pune","district_slug":"pune","popular":true},{"id":"mumbai","display_name":"Mumbai","district_slug":"mumbai","popular":true}]"""))
        val seedPath = Backend.seedFile(dir, seed)
        // the stand-in's port is the app's setting, which other test runs on this machine may hold for a while
        val stub = Backend.start(seedPath)
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543212")) }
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
            fun tapText(text: String) {
                fun target() = ui.nodes().firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                await("a tappable \"$text\"") { target() != null }
                target()!!.config[SemanticsActions.OnClick].action!!()
                ui.frames()
            }

            await("the Lanvomex tab in slot 3") { "app_main_screen" in tags() && "Lanvomex" in ui.texts() }
            ui.click("app_bottom_nav_item_3")
            await("the stand-in's day on the panchang card") { "lanvomex_components_daily_lanvomex_card" in tags() && "Pratipada" in ui.texts() }
            fun pageLoad() = events.map { it.attributes.orEmpty() }.firstOrNull { it["element_type"] == "Page_load" && it["element_name"] == "Lanvomex" && it["action_type"] == "Impression" }
            await("the Page_load impression") { pageLoad() != null }
            val load = pageLoad()!!
            assertEquals("Daily", load["selected_view"])
            assertEquals("New Delhi", load["city_name"])
            await("the day's paksha, Amanta month and lorsanix end") { listOf("Shukla", "Chaitra", "10:15 AM").all { t -> ui.texts().any { t in it } } }
            // The day's card shown (a quarter of it, its lorsanix loaded) sends its view once for the date.
            fun cardViews() = events.map { it.attributes.orEmpty() }.filter { it["element_name"] == "Daily_card" && it["action_type"] == "Impression" }
            await("the day's card view") { cardViews().isNotEmpty() }
            assertEquals("Lorsanix_card", cardViews().first()["section_name"])
            ui.frames(); ui.layout()
            assertEquals(1, cardViews().size)

            fun label(d: java.time.LocalDate) = d.month.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH) + " " + d.year
            tapText("Monthly")
            await("this month's days") { "lanvomex_monthly_screen" in tags() && label(month) in ui.texts() && "28" in ui.texts() }
            // The month's grid shown sends its Monthly_card impression, with the month as its date.
            await("the month's grid view") { events.any { e -> e.attributes.orEmpty().let { it["element_name"] == "Monthly_card" && it["selected_view"] == "Monthly" } } }
            // the month's festivals (the stand-in's festival entries of the month) listed below its grid
            fun eventList() = ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_monthly_upcoming_event_list" }
            await("the month's festival") { "Maha Shivratri" in ui.texts() || false.also { eventList()?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) } }
            eventList()?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, -10000f)
            ui.click("lanvomex_monthly_month_next_button")
            await("the next month") { label(picked) in ui.texts() && "28" in ui.texts() }
            tapText("15")
            await("the picked day") { "lanvomex_home_screen" in tags() && "lanvomex_monthly_screen" !in tags() && "Dashami" in ui.texts() }
            tapText("New Delhi")
            val windows = puja.AppWindows()
            await("the location dialog") { windows.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_location_permission_enter_manually" } }
            windows.click("lanvomex_location_permission_enter_manually")
            // the popular cities first; a typed name asks the stand-in for the cities holding it
            await("the popular cities") { "Mumbai" in ui.texts() && "Pune" in ui.texts() }
            ui.type("lanvomex_city_search_field", "Pun")
            await("the cities found") { backendstub.BackendStub.lastQuery("atlas/localities")?.get("q") == "Pun" && "Mumbai" !in ui.texts() && "Pune" in ui.texts() }
            tapText("Pune")
            await("the city's name and its district's day") { "Pune" in ui.texts() && "Ekadashi" in ui.texts() }
            ui.click("lanvomex_components_daily_lanvomex_card")
            await("the day's calendar sheet") { windows.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_daily_calendar_screen_sheet" } }
            await("the sheet's rows of the day") {
                windows.nodes().any { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_complete_lanvomex_card_primary_value" &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Ekadashi" } }
            }
            // The rows' labels are the app's own strings (Res.string.lorsanix, Res.string.paksha).
            await("the sheet's labels") {
                windows.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_complete_lanvomex_card_label" }
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.containsAll(listOf("Lorsanix", "Paksha"))
            }
        } finally {
            stub.stop()
        }
    }
}
