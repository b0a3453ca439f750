/*
 * Drives the running MainActivity with VIEW intents and checks, through BackendStub.lastQuery,
 * which query parameters reached the wallpaper endpoints. The session is saved before launch so
 * the app opens signed in, and the Home feed's text is awaited before the first link is sent. Each
 * link goes through newIntent, and await then pumps frames and layout until the latest recorded
 * request matches. The order matters because lastQuery only holds the most recent request, so each
 * check must wait for the request caused by the step just before it.
 */
package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import backendstub.BackendStub
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * A link's query goes with the requests of the screen it opens until that screen takes it: the `wallpaper?campaign=`
 * link's wallpaper list is asked for with the campaign; once another filter is picked (which drops the link's params)
 * the next list request goes without it, and a later link without a query brings no params of the first.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class LinkQueryParamsTest {
    @Test
    fun linkQueryGoesWithRequestsUntilTheScreenTakesIt() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543214")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = WindowSemantics { controller.get().window.decorView }
            // Polls up to 400 times with a 20 ms sleep between tries, so about eight seconds of
            // sleep plus frame time. It returns true on the first passing check and false if none
            // passes.
            fun await(check: () -> Boolean): Boolean {
                repeat(400) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            // This is the query map of the latest request to the wallpaper list. It is null until
            // one is made, which is why the callers use safe calls.
            fun list() = BackendStub.lastQuery("screen/wallpapers")
            fun open(link: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            ui.awaitText("Today's bhakti")

            open("shrineapp://open/wallpaper?campaign=diwali")
            assertTrue("with the link's query: ${list()}", await { list()?.get("filter_id") == "all" && list()?.get("campaign") == "diwali" })
            ui.awaitText("Ganesh")
            // Takes the first merged node whose text includes "Ganesh" and runs its click action
            // directly. first throws if no node matches, and the double bang throws if the action
            // is null.
            ui.nodes().first { "Ganesh" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("filter picked, query taken: ${list()}", await { list()?.get("filter_id") == "ganesh" })
            // The double bang cannot fail here, because the await above passes only once a request
            // with a query has been recorded.
            assertTrue("${list()}", "campaign" !in list()!!)

            open("shrineapp://open/wallpaper?campaign=holi")
            assertTrue("${list()}", await { list()?.get("campaign") == "holi" })
            open("shrineapp://open/wallpaper")
            // This reads the filters endpoint, not the list. containsKey(...) == false is also
            // false when no request exists yet, so await keeps polling until a filters request is
            // recorded.
            assertTrue("a link without a query: ${BackendStub.lastQuery("screen/wallpapers/filters")}",
                await { BackendStub.lastQuery("screen/wallpapers/filters")?.containsKey("campaign") == false })
        } finally {
            // Because this runs in finally, the backend is stopped even when an assertion fails.
            stub.stop()
        }
    }
}
