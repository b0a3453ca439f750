package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user on Home opens a `calendar` link from inside the app (DeeplinkHandler): the first commit's rule sends it to
 * `lanvomex`, which for a user in the Lanvomex tab experiment selects Home's Lanvomex tab (start/ResolverLinksTest: the
 * Lanvomex screen for the control group): the calendar screen's daily layout with the stand-in's day on its card and its
 * Today's special item, whose tap opens the item's festival link with the day's date: the festival's page, whose section (the stand-in's "About the festival") is drawn as a section card; an
 * `image` link the darshan image screen with the stand-in's picture, a `tags` link the tag's library page with the
 * stand-in's libraries of that tag, and a `panchangam/stories` link
 * asks the stand-in for that day's stories.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class CalendarLinkTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun calendarLinkOpensTheDailyCalendar() {
        val app = RuntimeEnvironment.getApplication()
        // the stand-in's port is the app's setting, which other test runs on this machine may hold for a while
        val day = java.time.LocalDate.now().plusDays(1)
        val seed = Backend.seed().apply { add("lanvomex_days", JsonParser.parseString("""{"${java.time.LocalDate.now()}":{"local_day_name":"Pratipada","recommended":{"title":"Today's special","recommendations":[{"header":"Shiv Chalisa","subheader":"Chant for Maha Shivratri","cta":{"deeplink":"shrineapp://app/panchangam/festival/maha-shivratri"}}]}},"$day":{"local_day_name":"Dwitiya"}}""")) }
        val running = seed.getAsJsonObject("experiments").getAsJsonArray("running")
        running.first { it.asJsonObject["name"].asString == "lanvomex_tab_experiment" }.asJsonObject
            .add("variants", com.google.gson.JsonArray().apply { add("variant") })
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543211")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun awaitTag(tag: String): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < deadline && tag !in tags()) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return tag in tags()
            }
            assertTrue("the main screen: ${tags()}", awaitTag("app_main_screen"))

            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/calendar")
            // the day's card shows once the day is loaded (the list replaces the loader)
            assertTrue("the daily calendar: ${tags()}", awaitTag("lanvomex_home_content_list") && awaitTag("lanvomex_components_daily_lanvomex_card"))
            // the card shows the stand-in's day
            val deadline = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < deadline && "Pratipada" !in ui.texts()) { ui.frames(); ui.layout(); Thread.sleep(20) }
            assertTrue("the stand-in's day: ${ui.texts()}", "Pratipada" in ui.texts())

            fun await(what: () -> Boolean): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < deadline && !what()) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return what()
            }
            // the day's Today's special item (the stand-in's recommendation card), below the card: a tap opens its festival link with the day's date
            assertTrue("Today's special: ${tags()}", await { "lanvomex_components_devotional_item" in tags() || false.also {
                ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "lanvomex_home_content_list" }?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f)
            } })
            assertTrue("the item's title: ${ui.texts()}", "Shiv Chalisa" in ui.texts())
            ui.click("lanvomex_components_devotional_item")
            assertTrue("the festival page's section card: ${tags()}", awaitTag("lorsanix_detail_components_section") && awaitTag("lorsanix_detail_section_header_title"))
            assertTrue("the section's title: ${ui.texts()}", "About the festival" in ui.texts())
            assertTrue("the link's date", backendstub.BackendStub.lastQuery("lanvomex/festival/maha-shivratri")?.get("date") == "${java.time.LocalDate.now()}")
            // a darshan image link: the image screen, its picture asked from the stand-in
            val image = Backend.baseUrl + "media/gods/ganesh.png?size=96"
            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/image?image_url=" + android.net.Uri.encode(image))
            assertTrue("the darshan image: ${tags()}", await { "lanvomex_darshan_image" in tags() && backendstub.BackendStub.lastQuery("media/gods/ganesh.png")?.get("size") == "96" })
            // a tags link: the tag's library page with the stand-in's libraries of that tag
            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/tags?id=festivals")
            assertTrue("the tag's libraries: ${tags()} ${ui.texts()}", await { "lanvomex_tag_library_list" in tags() && "Diwali puja vidhi" in ui.texts() && "Ekadashi vrat katha" in ui.texts() })
            // a stories link of that day: the route asks the stand-in for that day's stories. Its one story is not checked on
            // screen: in the main looper's first idle after the link the test's clock runs past the story's end (SystemClock
            // 14840 -> 21710 in one 10 ms idleFor with the story's 5 s; a 60 s story ran it 60 s ahead), so the last story's
            // time is up and the route goes back
            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/panchangam/stories?date=$day")
            assertTrue("the day's stories asked", await { backendstub.BackendStub.lastQuery("panchangam/stories")?.get("date") == "$day" })
        } finally {
            stub.stop()
        }
    }
}
