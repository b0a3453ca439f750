package start

import analytics4.AnalyticsTracker
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.dorretro.DorreTroController
import app.dorretro.DorreTroQueueStore
import app.flow8.CoinsBalanceStore
import app.preferences.TokenManager
import backendstub.BackendStub
import app.task2.TaskStore
import com.a4b.cam.constants.EventProperty
import com.fennevia.v2.main.MainActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import mandir.network.response.buildTimeline
import mandir.network.response.taskNo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AllWindows
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user opens the main screen's Mandir tab: the gate draws the first commit's MandirScreen, with
 * the stand-in's gods as its header's tabs and the first god's page (the page's entry and load and the god's impression reported,
 * its exit once the tab is left); a rise of the coin balance is reported as an
 * Earn of the coins, with the old and new balance; the swipe to the next darshan is reported, and its offering when shown, and its Details
 * and CTA when tapped. With task audio queued, the task pill stays off the Mandir tab;
 * on the Home tab it shows the task, and a tap opens the task sheet with the stand-in's tasks (its entry and each task's
 * impression reported); a task that completes shows done,
 * is posted to the stand-in with its time; the stand-in tells the coin reward on the user's MQTT topic (its broker stand-in),
 * and the Mandir tab then shows the stand-in's balance; once the day's last task is done, the tasks-completed sheet shows, then the streak sheet.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MandirTabTest {
    @Test
    fun mandirTabShowsTheBackendsGods() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val events = mutableListOf<String>()
            val sections = java.util.concurrent.CopyOnWriteArrayList<String>()
            val taskEvents = java.util.concurrent.CopyOnWriteArrayList<String>()
            val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
                (args?.getOrNull(3) as? Map<*, *>)?.takeIf { method.name == "trackWidget" }?.let { p ->
                    events += "${args[1]} ${args[2]} ${p[EventProperty.INTERACTION_TYPE]} ${p[EventProperty.PM_AVAILABLE_BALANCE]} ${p[EventProperty.UPDATED_COIN_BALANCE]}"
                    sections += "${args[1]} ${args[2]} ${p[EventProperty.SECTION_NAME]} ${p[EventProperty.ELEMENT_DETAILS]}"
                }
                (args?.getOrNull(3) as? Map<*, *>)?.takeIf { method.name == "trackWidget" || method.name == "trackEvent" }
                    ?.let { p -> taskEvents += "${args[0]} ${args[1]} ${args[2]} ${p[EventProperty.TASK_STATUS]}" }
                when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
            } as AnalyticsTracker
            loadKoinModules(module { single<AnalyticsTracker> { tracker } })

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            ui.awaitText("Today's bhakti")

            ui.click("app_bottom_nav_item_2")
            assertTrue("the stand-in's gods: ${ui.texts()}", ui.awaitText("Mahadev Shiv"))
            assertTrue("MandirScreen: ${tags()}", "mandir_home_screen" in tags() && "mandir_god_tab_7" in tags())
            assertTrue("the first god's page: ${ui.texts()}", "Shri Ganesh" in ui.texts())

            koin.get<CoinsBalanceStore>().balanceMutable.value = 50
            repeat(10) { ui.frames() }
            assertTrue(events.toString(), "COINS INTERACTION Earn 0 50" in events)
            // the next darshan (the stand-in's Mahadev darshan) carries an offering: it is reported as the promotional avatar's
            // impression, its Details and its details sheet's CTA as the promotional avatar's clicks
            assertTrue("the darshan's tools: ${ui.texts()}", ui.awaitText("Puja thali"))
            // the page's load and the first god's impression (with its darshan's picture) are reported
            val until = System.currentTimeMillis() + 30_000
            while (sections.none { it.startsWith("GOD IMPRESSION Mandir_God_Section Shri Ganesh,ganesh,") } && System.currentTimeMillis() < until) { ui.frames(); Thread.sleep(20) }
            assertTrue(sections.toString(), sections.any { it.startsWith("GOD IMPRESSION Mandir_God_Section Shri Ganesh,ganesh,") && it.endsWith(",DEITY") })
            assertTrue(sections.toString(), sections.any { it.startsWith("PAGE IMPRESSION Page") })
            assertTrue(sections.toString(), "PAGE ENTRY Page null" in sections)
            // the darshan's picture, inside the god's page (whose tap merges it away from the merged tree)
            fun drawn() = puja.AppWindows().roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            val drawnBy = System.currentTimeMillis() + 30_000
            while ("mandir_darshan_image" !in drawn() && System.currentTimeMillis() < drawnBy) { ui.frames(); ui.layout(); Thread.sleep(20) }
            assertTrue("the darshan's picture: ${drawn()}", "mandir_darshan_image" in drawn())
            // paged again until the next darshan shows (a page-right before the darshans are laid out moves nothing)
            val offeringBy = System.currentTimeMillis() + 30_000
            while ("Rudrabhishek for Mahadev" !in ui.texts() && System.currentTimeMillis() < offeringBy) {
                ui.node("mandir_god_page_ganesh").config.getOrNull(SemanticsActions.PageRight)?.action?.invoke()
                repeat(3) { ui.frames(); ui.layout(); Thread.sleep(20) }
            }
            assertTrue("the offering: ${ui.texts()}", ui.awaitText("Rudrabhishek for Mahadev"))
            // the darshan swipe is reported
            assertTrue(events.toString(), events.any { it.startsWith("PAGE SWIPE") })
            fun promo(action: String) = events.count { it.startsWith("PROMOTIONAL_AVATAR $action") }
            repeat(5) { ui.frames() }
            assertEquals(events.toString(), 1, promo("IMPRESSION"))
            ui.click("mandir_offering_details")
            assertTrue("the offering's CTA: ${AllWindows().texts()}", AllWindows().awaitText("Book the Rudrabhishek"))
            assertEquals(events.toString(), 1, promo("CLICK"))
            AllWindows().click("mandir_promotional_detail_sheet_cta")
            assertEquals(events.toString(), 2, promo("CLICK"))
            AllWindows().click("mandir_promotional_detail_sheet_ic_close")

            val store = koin.get<TaskStore>()
            runBlocking { store.loadTasks() }
            val tasks = store.state.value!!.tasks
            koin.get<DorreTroController>().setQueue(store.state.value!!.buildTimeline(false, emptySet()))
            repeat(20) { ui.frames() }
            assertFalse("no pill on the Mandir tab: ${tags()}", "common_mandir_task_pill_container" in tags())
            ui.click("app_bottom_nav_item_0")
            assertTrue("the task pill: ${ui.texts()}", ui.awaitText(tasks[0].title!!))
            // leaving the Mandir tab reports the page's exit
            assertTrue(sections.toString(), "PAGE EXIT Page null" in sections)
            ui.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "common_mandir_task_pill_container" && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("the task sheet: ${AllWindows().texts()}", AllWindows().awaitText(tasks.last().title!!))
            // the sheet's entry, then each task's impression, none done yet
            val listedBy = System.currentTimeMillis() + 30_000
            while (taskEvents.count { it.startsWith("TASK_L1 TASK IMPRESSION") } < tasks.size && System.currentTimeMillis() < listedBy) { ui.frames(); Thread.sleep(20) }
            assertTrue(taskEvents.toString(), "TASK_L1 PAGE ENTRY null" in taskEvents)
            assertEquals(taskEvents.toString(), tasks.size, taskEvents.count { it.startsWith("TASK_L1 TASK IMPRESSION") && !it.endsWith("Completed") })
            // a task whose audio completes shows done: the sheet drops its play button
            fun plays() = AllWindows().nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_task_bottom_sheet_task_play_pause_button" }
            assertEquals(tasks.size, plays())
            runBlocking { koin.get<DorreTroQueueStore>().addPendingCompletedRiv(tasks[0].godId!!, tasks[0].taskNo(0)) }
            repeat(10) { ui.frames() }
            assertEquals(tasks.size - 1, plays())
            // the task done is posted with its time (the stand-in credits the task's coins and its broker hands the app the
            // coin reward on the user's topic); the reward refreshes the balance from the stand-in, and the Mandir tab shows it
            Backend.awaitMain({ BackendStub.lastQuery("mandir/streak") }) { BackendStub.lastQuery("mandir/streak")?.containsKey("task_completed_at") == true }
            ui.click("app_bottom_nav_item_2")
            fun shownCoins() = ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_coins" }
                ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            val deadline = System.currentTimeMillis() + 30_000
            while (shownCoins() != "10" && System.currentTimeMillis() < deadline) { ui.frames(); ui.layout(); Thread.sleep(20) }
            assertEquals("the stand-in's balance after the task", "10", shownCoins())
            // the day's last task done: the task bar shows the tasks-completed sheet (once a day); its close dismisses it
            runBlocking { tasks.withIndex().drop(1).forEach { (i, t) -> koin.get<DorreTroQueueStore>().addPendingCompletedRiv(t.godId!!, t.taskNo(i)) } }
            fun sheetShows() = AllWindows().nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_tasks_completed_sheet_count" }
            fun awaitSheet(shows: Boolean): Boolean {
                val until = System.currentTimeMillis() + 30_000
                while (sheetShows() != shows && System.currentTimeMillis() < until) { ui.frames(); AllWindows().layout(); Thread.sleep(20) }
                return sheetShows() == shows
            }
            assertTrue("the tasks-completed sheet: ${AllWindows().texts()}", awaitSheet(true))
            assertTrue(AllWindows().texts().toString(), "${tasks.size}/${tasks.size}" in AllWindows().texts())
            AllWindows().click("mandir_tasks_completed_close_button")
            assertTrue("the sheet closed: ${AllWindows().texts()}", awaitSheet(false))
            // then the streak sheet (once a day) shows the stand-in's streak; its close dismisses it
            fun streakShows() = AllWindows().nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_task_streak_sheet_streak_count" }
            val streakUntil = System.currentTimeMillis() + 30_000
            while (!streakShows() && System.currentTimeMillis() < streakUntil) { ui.frames(); AllWindows().layout(); Thread.sleep(20) }
            assertTrue("the streak sheet: ${AllWindows().texts()}", AllWindows().texts().any { it.endsWith(" day streak") })
            AllWindows().click("mandir_task_streak_close_button")
            val closed = System.currentTimeMillis() + 30_000
            while (streakShows() && System.currentTimeMillis() < closed) { ui.frames(); AllWindows().layout(); Thread.sleep(20) }
            assertTrue("the streak sheet closed", !streakShows())
        } finally {
            stub.stop()
        }
    }
}
