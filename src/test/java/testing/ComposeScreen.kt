package testing

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.theme.DefaultAppTheme
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import net.norvilor.ProvideTheme
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * A Compose screen of the app in an activity, inside the theme MainScreen puts around the nav graph,
 * driven through its semantics ([Semantics]).
 */
class ComposeScreen(content: @Composable () -> Unit) : Semantics() {
    init {
        // Robolectric empties the main looper after each test: a dispatch that Compose's main dispatcher had
        // posted there when the last test ended is dropped, while the dispatcher still counts it as posted and
        // would never post again (no effect, no frame would run). At a test's first screen (each test has its
        // own application), the dispatcher posts again. The tasks it still holds are kept and run then: among
        // them may be Compose's GlobalSnapshotManager, started once per process, which would otherwise never
        // again pass state changes made outside a composition on (a screen would stop updating).
        val app = RuntimeEnvironment.getApplication()
        if (app !== lastTestApp) {
            lastTestApp = app
            val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            synchronized(field("lock").get(ui)) {
                (field("toRunOnFrame").get(ui) as MutableCollection<*>).clear()
                field("scheduledTrampolineDispatch").setBoolean(ui, false)
                field("scheduledFrameDispatch").setBoolean(ui, false)
            }
            ui.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }

    init {
        // the providers the merged manifest declares, which Android starts before the app (Robolectric doesn't)
        val app = RuntimeEnvironment.getApplication()
        // (not androidx.startup's: WorkManager is one per process, and the tests that use it set up a test WorkManager)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name != "androidx.startup.InitializationProvider" }.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    /** The activity's controller: pause().resume() is a return from another app's page (a settings page). */
    val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    val activity: ComponentActivity = controller.get().apply {
        setContent { ProvideTheme(DefaultAppTheme) { content() } }
    }
    private val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest

    override fun roots() = listOf(root)

    private companion object {
        var lastTestApp: Application? = null
    }
}
