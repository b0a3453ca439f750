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
import testing.Backend
import testing.WindowSemantics

/** Starts the app (MainApplication, then MainActivity) from [link] as a signed-in user, with the backend stand-in up, and runs [check] on its window. */
fun openLink(link: String, check: (WindowSemantics) -> Unit) {
    val app = RuntimeEnvironment.getApplication()
    val stub = Backend.start()
    try {
        val koin = GlobalContext.get()
        runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
        bindMediaSessions(app)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        check(WindowSemantics { root })
    } finally {
        stub.stop()
    }
}
