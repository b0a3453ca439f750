package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The user's typing and taps on the Compose content of [roots], through its semantics (what Compose's test rule would do). */
abstract class Semantics {
    protected abstract fun roots(): List<RootForTest>

    fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun node(tag: String): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun enabled(tag: String) = SemanticsProperties.Disabled !in node(tag).config

    /** Types into the text field at [tag] (or inside it). */
    fun type(tag: String, text: String) {
        fun SemanticsNode.field(): SemanticsNode? = if (SemanticsActions.SetText in config) this else children.firstNotNullOfOrNull { it.field() }
        node(tag).field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        frames()
    }

    fun click(tag: String) {
        node(tag).config[SemanticsActions.OnClick].action!!()
        frames()
    }

    /** Runs the next frames (recomposition after a change). */
    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Measures and places the content, as Compose's test rule does after a frame (nothing draws here, so late content is never laid out otherwise). */
    fun layout() = roots().forEach { it.measureAndLayoutForTest() }

    fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Runs frames (real time for the app's network calls) until [text] shows, for at most 30 s; true if it does. Nothing
     * draws here, so after each frame the content is measured and placed as Compose's test rule does (else late content
     * is never laid out).
     */
    fun awaitText(text: String): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && text !in texts()) {
            frames()
            layout()
            Thread.sleep(20)
        }
        return text in texts()
    }
}

/** The Compose content of a window: every Compose root under [root] (the screen, dialogs and sheets). */
class WindowSemantics(private val root: () -> View) : Semantics() {
    override fun roots(): List<RootForTest> = composeRoots(root())
}

/** The Compose content of every window the app shows (the screen, and sheets and dialogs in their own windows). */
class AllWindows : Semantics() {
    override fun roots(): List<RootForTest> = windowViews().flatMap(::composeRoots)
}

/** The root view of each window the app shows (WindowManagerGlobal's), the lowest first. */
fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
}

/** Every Compose root under [view]. */
private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}
