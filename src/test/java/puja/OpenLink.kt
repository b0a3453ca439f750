package puja

import android.content.Intent
import android.net.Uri
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.bindMediaSessions
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import testing.Backend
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
