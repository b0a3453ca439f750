package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backendstub.BackendStub
import com.fennevia.common.navigation.NavigationTabs
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import java.io.File
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AllWindows
import testing.Backend
import testing.windowViews

/**
 * Issue 66, the way in on a phone of 360 by 740 dp: a new user in India starts the app and goes on by touch (a tap at a
 * control's centre, as a finger gives it) from sign-in (number, OTP) to the main screen's Mandir tab (and its darshan's
 * offerings sheet), each bottom-bar tab
 * (Bhajan with its first tip, then slot 3 as the Lanvomex experiment's variant gives it, with its location dialog), the Home
 * header's profile button's side menu and its stats' Profile, then what the side menu's items and the Mandir's top bar open
 * (each left by the back key). On each screen it writes target/screens/walk/<name>.png,
 * prints each control shown (id or tag, class, size, place) and checks each that takes a tap (a clickable View shown, a
 * Compose node with a click): it has a size, it lies within its window (in a scrolling list or pager only the part in
 * view counts; one scrolled out is skipped), and a touch at its centre reaches it. It fails at the end with every fault.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {
    private val ui = AllWindows()
    private val faults = mutableListOf<String>()

    @Test
    fun eachControlOnTheWayInHasASizeAPlaceAndTakesItsTouch() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val app = RuntimeEnvironment.getApplication()
        // slot 3 of the bottom bar: Bhajan (the stand-in's lanvomex_tab_experiment puts this user in its control), later Lanvomex
        val seed = Backend.seed().apply { getAsJsonObject("experiments").add("running", JsonParser.parseString("""[{"name":"lanvomex_tab_experiment","variants":["control"]}]""")) }
        val stub = Backend.start(File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }.path)
        try {
            bindMediaSessions(app)
            // as StartApp: one decode on the test thread sets native graphics up alone first; endless animations don't run
            val png = File.createTempFile("walk", ".png").apply { outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(png))
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)).setup()
            val number = "9876543210"
            walk("login") { "auth_login_screen" in tags() }
            ui.type("auth_login_mobile_field", number); tap("auth_login_cta_get_otp")
            walk("otp") { "auth_otp_screen" in tags() }
            ui.type("auth_otp_field", BackendStub.lastOtp("91", number)!!); tap("auth_otp_cta_verify")
            walk("mandir") { "Mahadev Shiv" in ui.texts() && "mandir_loading_overlay_screen" !in tags() }
            // the darshan's Puja thali opens the offerings sheet, which the back key closes
            tap("mandir_tool_thali")
            walk("mandir_tools_sheet") { "Shankh" in ui.texts() }
            back()
            assertTrue("the sheet stays", await { "mandir_temple_offerings_bottom_sheet_sheet" !in tags() })
            fun tab(index: Int, name: String) {
                tap("app_bottom_nav_item_$index")
                walk(name) { ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "app_bottom_nav_item_$index" && it.config.getOrNull(SemanticsProperties.Selected) == true } }
            }
            tab(0, "home")
            tab(1, "puja")
            tab(3, "bhajan")
            // the saved songs' tip, over the Bhajan tab at its first showing, goes with a tap
            if ("music_home_saved_song_tooltip_scrim" in tags()) { tap("music_home_saved_song_tooltip_scrim"); walk("bhajan_tip_closed") { "music_home_saved_song_tooltip_scrim" !in tags() } }
            tab(4, "teltaza")
            // the experiment's variant: slot 3 is Lanvomex, whose location dialog the back key closes
            NavigationTabs.showLanvomex.value = true
            tab(3, "lanvomex")
            if ("lanvomex_location_permission_dialog" in tags()) {
                back()
                walk("lanvomex_dialog_closed") { "lanvomex_location_permission_dialog" !in tags() }
            }
            tab(0, "home_again")
            tap("bhakti_home_open_profile_button")
            walk("side_menu") { ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "profile_menu_stats_bar" && it.boundsInWindow.left >= 0f } }
            tap("profile_menu_stats_bar")
            walk("profile") { "profile_screen" in tags() }
            back()
            // the side menu's items that open a screen of the app (its alarm link has none and falls back to Home; share opens
            // the system's chooser), then the Mandir's top bar (at 360 dp Search opens the chosen god's stories): each opened by a
            // tap, checked, and left by the back key
            fun onScreen(tag: String) = ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.boundsInWindow.right > 0f }
            fun mandir() = onScreen("mandir_header_search") && "mandir_loading_overlay_screen" !in tags()
            assertTrue("Home: ${tags()}", await { onScreen("bhakti_home_open_profile_button") })
            for ((item, name, shows) in listOf(Triple("भजन", "menu_bhajan", "music_home_screen"), Triple("बुकिंग", "menu_bookings", "booking_history_screen"),
                Triple("सेटिंग", "menu_settings", "settings_screen"), Triple("mandir_header_search", "mandir_search", "stories_screen"),
                Triple("mandir_header_stories", "mandir_stories", "stories_screen"), Triple("mandir_header_reels_chip", "mandir_reels", "reels_screen"))) {
                if (item.startsWith("mandir")) { if (!mandir()) tap("app_bottom_nav_item_2"); assertTrue("the Mandir tab: ${tags()}", await(done = ::mandir)) }
                else { if (!onScreen("profile_menu_stats_bar")) tap("bhakti_home_open_profile_button"); assertTrue("the side menu: ${tags()}", await { onScreen("profile_menu_stats_bar") }) }
                tap(item)
                walk(name) { onScreen(shows) && !onScreen("profile_menu_stats_bar") }
                // the reels' first-use hint over the screen goes with a tap outside its chip
                if ("reel_collection_ftux" in tags()) { tap("reel_collection_ftux"); walk("${name}_hint_closed") { "reel_collection_ftux" !in tags() } }
                back()
                assertTrue("$name stays: ${tags()}", await { shows !in tags() && onScreen("app_bottom_nav_bar") })
            }
        } finally {
            stub.stop()
        }
        assertTrue("${faults.size} faults on the way in:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** A finger's tap at the centre of the node at [tag] (with none, the topmost whose text is [tag]; in the top window that shows it). */
    private fun tap(tag: String) {
        val (window, node) = windows().reversed().firstNotNullOf { w ->
            shown(w).filterIsInstance<RootForTest>().firstNotNullOfOrNull { r -> r.semanticsOwner.getAllSemanticsNodes(true).let { all -> all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: all.lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == tag } } } }?.let { w to it }
        }
        val at = node.boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50).forEach { (action, time) ->
            window.dispatchTouchEvent(MotionEvent.obtain(t, time, action, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        }
        ui.frames()
    }

    /** The back key, to the top window. */
    private fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { windows().last().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

    /** Runs the app (frames, and real time for its network calls) until [done], at most [times] frames (30 s); whether it got there. */
    private fun await(times: Int = 1500, done: () -> Boolean) = (1..times).any { ui.frames(); ui.layout(); Thread.sleep(20); done() }

    private fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /** Runs the app until [shows], then until it stands still; then the screenshot, the list of controls and their faults. */
    private fun walk(screen: String, shows: () -> Boolean) {
        assertTrue("$screen did not show in 30 s: ${tags()}", await(done = shows))
        // still for 25 frames running (at most 300): the same views and nodes in the same places
        val seen = mutableListOf<String>()
        await(300) { seen += windows().joinToString { w -> shown(w).joinToString { "${it.javaClass.name}${it.rect()}" } } + ui.nodes().joinToString { "${it.name()}${it.boundsInWindow}" }; seen.size > 25 && seen.takeLast(25).toSet().size == 1 }
        val bitmap = Bitmap.createBitmap(windows().first().width, windows().first().height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { w -> val at = IntArray(2).also(w::getLocationOnScreen); canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore() }
        File("target/screens/walk/$screen.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[walk] $screen: target/screens/walk/$screen.png")
        // the windows a touch reaches: the top one, and under it while the one above lets touches outside it through
        fun View.flags() = (layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
        val top = windows().reversed().filter { it.flags() and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }
        top.take(1 + top.takeWhile { it.flags() and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL != 0 }.size).forEach { check(screen, it) }
    }

    /** Each window's root view, the lowest first. */
    private fun windows(): List<View> = windowViews().filter { it.isShown && it.width > 0 }

    /** The views shown under [v] (visible, not transparent), [v] first. */
    private fun shown(v: View, alpha: Float = 1f): List<View> = if (v.visibility != View.VISIBLE || v.alpha * alpha == 0f) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), v.alpha * alpha) } } ?: emptyList())

    private fun View.rect() = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
    private fun SemanticsNode.rect() = positionInWindow.let { Rect(it.x.toInt(), it.y.toInt(), it.x.toInt() + size.width, it.y.toInt() + size.height) }
    private fun View.name() = (if (id != View.NO_ID) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null) ?: "no id"
    private fun SemanticsNode.name(): String = config.getOrNull(SemanticsProperties.TestTag) ?: config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: "node $id under ${parent?.name()}"
    private fun SemanticsNode.lineage() = generateSequence(this) { it.parent }

    /** Prints [window]'s controls and adds the faults of those that take a tap: 0 px, out of the window, or a touch at the centre reaching something else. */
    private fun check(screen: String, window: View) {
        val bounds = Rect(0, 0, window.width, window.height)
        val before = faults.size
        val touches = mutableListOf<() -> Unit>() // after all is measured: a touch may press (and shrink) a control
        fun print(what: String, kind: Any, r: Rect, clicks: Boolean) = println("[walk]   $what $kind ${r.width()}x${r.height()} at ${r.left},${r.top}" + if (clicks) " clickable" else "")
        /** A control that takes a tap: its size; its part in view of the [scrollers] it lies in (none: scrolled out), in the window; [reaches] at its centre. */
        fun control(what: String, rect: Rect, scrollers: List<Rect>, reaches: (Int, Int) -> String?) {
            val part = Rect(rect).also { r -> scrollers.forEach { if (!r.intersect(it)) r.setEmpty() } }
            val why = when {
                rect.width() <= 0 || rect.height() <= 0 -> "0 px (${rect.width()}x${rect.height()})"
                part.isEmpty -> return
                !bounds.contains(part) -> "off the window: $part, window ${bounds.width()}x${bounds.height()}"
                else -> { touches += { reaches(part.centerX(), part.centerY())?.let { faults += "$screen: $what: a touch at its centre reaches $it" } }; return }
            }
            faults += "$screen: $what: $why"
        }
        // a touch at [x, y]: the innermost view it reaches (followed down each group's touch target), then cancelled
        val firstTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        fun target(v: View): View? = (v as? ViewGroup)?.let { firstTarget.get(it) }?.let { it.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(it) as View }
        fun reached(v: View): View = target(v)?.let(::reached) ?: shown(v).drop(1).firstOrNull { target(it) != null }?.let(::reached) ?: v
        fun touch(x: Int, y: Int, reaches: View): String? {
            val t = SystemClock.uptimeMillis()
            fun event(action: Int) = MotionEvent.obtain(t, t, action, x.toFloat(), y.toFloat(), 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            val got = (if (window.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))) reached(window) else null).also { window.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL)) }
            return if (got != null && generateSequence(got) { it.parent as? View }.any { it === reaches }) null else "${got?.name()} (${got?.javaClass?.simpleName})"
        }
        val scrolling = listOf(ScrollView::class, HorizontalScrollView::class, NestedScrollView::class, RecyclerView::class, ViewPager::class, AbsListView::class)
        val views = shown(window)
        views.filter { it.id != View.NO_ID || it.isClickable }.forEach { v ->
            print(v.name(), v.javaClass.simpleName, v.rect(), v.isClickable)
            if ((v.isClickable || v.isLongClickable) && v !== window) control("${v.name()} (${v.javaClass.simpleName})", v.rect(),
                generateSequence(v.parent as? View) { it.parent as? View }.filter { p -> scrolling.any { it.isInstance(p) } }.map { it.rect() }.toList()) { x, y -> touch(x, y, v) }
        }
        views.filterIsInstance<RootForTest>().forEach { root ->
            fun drawn(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::drawn)
            // the nodes in the order drawn; a panel slid away whole (the closed drawer's sheet) and a hidden node show nothing
            val nodes = drawn(root.semanticsOwner.rootSemanticsNode)
                .filter { n -> n.lineage().drop(1).all { Rect.intersects(it.rect(), bounds) } && SemanticsProperties.HideFromAccessibility !in n.config }
            val clicks = nodes.filter { SemanticsActions.OnClick in it.config }
            nodes.forEach { n ->
                if (listOf(SemanticsProperties.TestTag, SemanticsProperties.Text).any { it in n.config } || n in clicks) print(n.name(), n.config.getOrNull(SemanticsProperties.Role) ?: "compose", n.rect(), n in clicks)
            }
            clicks.forEach { n ->
                control("${n.name()} (compose)", n.rect(), n.lineage().drop(1).filter { SemanticsProperties.VerticalScrollAxisRange in it.config || SemanticsProperties.HorizontalScrollAxisRange in it.config }.map { it.rect() }.toList()) { x, y ->
                    // the topmost clickable node under the point (the last drawn): the control or inside it; or a layer over all of the
                    // container it shares with the control (a scrim, a tap area), which covers it by design
                    val over = clicks.lastOrNull { it.boundsInWindow.contains(Offset(x + 0.5f, y + 0.5f)) }
                    val common = over?.lineage()?.firstOrNull { a -> n.lineage().any { it.id == a.id } }
                    touch(x, y, root as View) ?: if (common != null && (common.id == n.id || over.rect().contains(Rect(common.rect()).apply { intersect(bounds) }))) null
                        else over?.name() ?: "nothing (clipped)"
                }
            }
        }
        touches.forEach { it() }
        faults.drop(before).forEach { println("[walk]   FAULT $it") }
    }
}
