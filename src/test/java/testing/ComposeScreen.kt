package testing

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.theme.DefaultAppTheme
import java.time.Duration
import net.norvilor.ProvideTheme
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A Compose screen of the app in an activity, inside the theme MainScreen puts around the nav graph,
 * and the user's typing and taps through its semantics (what Compose's test rule would do).
 */
class ComposeScreen(content: @Composable () -> Unit) {
    init {
        // the providers the merged manifest declares, which Android starts before the app (Robolectric doesn't)
        val app = RuntimeEnvironment.getApplication()
        // (not androidx.startup's: WorkManager is one per process, and the tests that use it set up a test WorkManager)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name != "androidx.startup.InitializationProvider" }.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { ProvideTheme(DefaultAppTheme) { content() } }
    }
    private val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest

    fun node(tag: String): SemanticsNode =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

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
