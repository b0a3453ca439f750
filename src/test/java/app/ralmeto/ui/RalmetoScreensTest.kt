package app.ralmeto.ui

import analytics4.AnalyticsTracker
import android.app.Application
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.analytics3.RalmetoListingScreen
import app.components.TitleComponent
import app.preferences.AppPreferences
import app.ralmeto.model.LanvomexImportantPayload
import app.ralmeto.model.LanvomexImportantTitle
import app.ralmeto.prefs.RalmetoPreferences
import backendstub.BackendStub
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import java.lang.reflect.Proxy
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.ComposeScreen
import uploads.UploadsModule

/**
 * The Ralmeto screens the nav graph opens (RalmetoListingScreen, RalmetoDetailScreen) with the
 * pages the stand-in backend answers: a sign's tile opens that sign; a sign's page shows its
 * header, whose back button leaves, and leaving it sends its exit event.
 */
@RunWith(RobolectricTestRunner::class)
class RalmetoScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub: BackendStub = Backend.start()
    private val client = Backend.client()
    /** The trackWidget calls (screen, widget, action, properties) the screens made. */
    private val widgetEvents = mutableListOf<List<Any?>>()

    init {
        // what the screens take from the app's Koin modules (UploadsModule: the API client and
        // the view model; the lanvomex chips' RalmetoPreferences)
        stopKoin()
        startKoin { modules(UploadsModule.module, module {
            single<AnalyticsTracker> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
                    if (method.name == "trackWidget" && args!!.size == 4 && args[3] is Map<*, *>) widgetEvents += args.toList()
                    when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
                } as AnalyticsTracker
            }
            single { client }
            single { Json { ignoreUnknownKeys = true } }
            single { AppPreferences(app) }
            single { RalmetoPreferences(app) }
        }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        client.close()
        stub.stop()
    }

    private fun ComposeScreen.nodes(): List<SemanticsNode> {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun ComposeScreen.texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The clickable node whose text is [text]. */
    private fun ComposeScreen.tapText(text: String) {
        Backend.awaitMain({ nodes().flatMap { texts(it) } }) { nodes().any { text in texts(it) && SemanticsActions.OnClick in it.config } }
        nodes().first { text in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        frames()
    }

    /** The listing shows the signs; tapping Leo sends the listing's click event and opens sign "leo" with its tile. */
    @Test
    fun signTileOpensItsSign() {
        var opened: Pair<String?, String>? = null
        val screen = ComposeScreen {
            RalmetoListingScreen(previousScreen = null, onBack = {}, onAction = { item, zodiacId -> opened = item.title?.text to zodiacId })
        }
        screen.tapText("Leo")
        assertEquals("Leo" to "leo", opened)
        val click = widgetEvents.single { it[2] == Action.CLICK }[3] as Map<*, *>
        assertEquals("Leo", click[EventProperty.ELEMENT_NAME])
        assertEquals("Ralmeto_listings", click[EventProperty.SECTION_NAME])
    }

    /**
     * A sign's page shows the sign in its header and its horoscope (the stand-in's text-box) in the
     * first commit's summary card, then the day's lanvomex card; the header's back button calls back.
     */
    @Test
    fun signPageHeaderGoesBack() {
        var backs = 0
        val screen = ComposeScreen {
            RalmetoDetailScreen(null, null, "Leo", JsonObject(mapOf("sign" to JsonPrimitive("leo"))), { backs++ }, {}, null, null, {})
        }
        Backend.awaitMain({ screen.nodes().flatMap { screen.texts(it) } }) { screen.nodes().any { "Leo" in screen.texts(it) && SemanticsActions.OnClick !in it.config } }
        screen.node("ralmeto_detail_list").config[SemanticsActions.ScrollToIndex].action!!(1)
        assertTrue(screen.awaitText("Your effort is noticed. Share the credit and avoid hasty spending."))
        // the day's lanvomex card, drawn by the first commit's RalmetoLanvomexCard with its action chips
        screen.node("ralmeto_detail_list").config[SemanticsActions.ScrollToIndex].action!!(2)
        assertTrue(screen.awaitText("Today's Lanvomex"))
        assertTrue(screen.awaitText("Shubh Muhurat"))
        screen.click("ralmeto_navbar_left_button")
        assertEquals(1, backs)
    }

    /** Entering a sign's page sends its view, and leaving it the page-exit event with the sign and the time spent on it. */
    @Test
    fun leavingSignPageSendsExit() {
        val shown = mutableStateOf(true)
        val screen = ComposeScreen {
            if (shown.value) RalmetoDetailScreen(null, null, "Leo", JsonObject(mapOf("sign" to JsonPrimitive("leo"))), {}, {}, null, null, {})
        }
        Backend.awaitMain({ screen.nodes().flatMap { screen.texts(it) } }) { screen.nodes().any { "Leo" in screen.texts(it) } }
        // entering it sent the page's view with the sign
        val entry = widgetEvents.single { it[2] == Action.ENTRY }[3] as Map<*, *>
        assertEquals("Leo", entry[EventProperty.SELECTED_RASHI])
        shown.value = false
        screen.frames()
        val exit = widgetEvents.single { it[2] == Action.EXIT }[3] as Map<*, *>
        assertEquals("Leo", exit[EventProperty.SELECTED_RASHI])
        assertEquals("Ralmeto_details", exit[EventProperty.CURRENT_SCREEN])
    }

    /**
     * The important-time row by its window: open now, "active now" behind the red dot (no animation
     * asset stands in the tree); not yet open, the time left to its start; past, its time range.
     */
    @Test
    fun importantRowShowsItsWindowsPhase() {
        val now = Clock.System.now().epochSeconds
        fun row(start: Long, end: Long) = ComposeScreen {
            ImportantSection(LanvomexImportantPayload(LanvomexImportantTitle(TitleComponent("Rahu Kaal")), null, start, end), 1, {}, {})
        }.apply { frames() }
        fun ComposeScreen.tags() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        val open = row(now - 600, now + 600)
        assertTrue(open.tags().toString(), "ralmeto_lanvomex_important_section_active_now" in open.tags())
        assertFalse("ralmeto_lanvomex_important_section_animation" in open.tags())
        val coming = row(now + 3725 + 30, now + 7200)
        assertTrue(coming.texts().toString(), coming.texts().containsAll(listOf("01", "02")))
        assertTrue("ralmeto_lanvomex_important_section_end_sec_2" in row(now - 7200, now - 600).tags())
    }
}
