@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.content.Intent
import android.net.Uri
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.bindMediaSessions
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import testing.Backend
import testing.RecordingAnalytics
import testing.Semantics

/** The Compose content of all the app's windows: the activity's, and those of sheets and dialogs. */
class AppWindows : Semantics() {
    @Suppress("UNCHECKED_CAST")
    private fun views(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }.toList()

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    public override fun roots(): List<RootForTest> = views().flatMap(::composeRoots)
}

/** Starts the app (MainApplication, then MainActivity) from [link] as a signed-in user, with the backend stand-in up, and runs [check] on its window. */
fun openLink(link: String, check: (Semantics) -> Unit) {
    val app = RuntimeEnvironment.getApplication()
    val stub = Backend.start()
    try {
        val koin = GlobalContext.get()
        runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
        bindMediaSessions(app)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        check(AppWindows())
    } finally {
        stub.stop()
    }
}

/** The app's analytics go through CAM to a recording client: the events the app reports from now on, each as its attributes. */
fun recordEvents(): List<Map<String, Any?>> {
    val events = CopyOnWriteArrayList<AnalyticsEvent>()
    CAM.reset()
    val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(RecordingAnalytics(events))).ioDispatcher(Dispatchers.Unconfined).build()), RuntimeEnvironment.getApplication())
    loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
    return object : AbstractList<Map<String, Any?>>() {
        override val size get() = events.size
        override fun get(index: Int) = events[index].attributes.orEmpty()
    }
}
