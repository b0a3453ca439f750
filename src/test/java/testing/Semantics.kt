package testing

import android.os.Looper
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
}
