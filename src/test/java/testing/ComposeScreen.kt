package testing

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import app.theme.DefaultAppTheme
import net.norvilor.ProvideTheme
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * A Compose screen of the app in an activity, inside the theme MainScreen puts around the nav graph,
 * driven through its semantics ([Semantics]).
 */
class ComposeScreen(content: @Composable () -> Unit) : Semantics() {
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

    override fun roots() = listOf(root)
}
