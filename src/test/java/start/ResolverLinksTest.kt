package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * The first commit's route rules (DeeplinkResolver), on links handed to the running app (onNewIntent) for a signed-in
 * user in the Lanvomex tab experiment's control group: each older link form opens the nav graph's screen that its rewritten
 * link names (calendar the Lanvomex screen, as Lanvomex is no Home tab), without a crash.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class ResolverLinksTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun eachRuleOpensTheScreenItsLinkNames() {
        val app = RuntimeEnvironment.getApplication()
        // a user in the control group of the stand-in's Lanvomex tab experiment (its fourth tab is Bhajan)
        val seed = Backend.seed()
        seed.getAsJsonObject("experiments").getAsJsonArray("running")
            .first { it.asJsonObject["name"].asString == "lanvomex_tab_experiment" }.asJsonObject
            .add("variants", com.google.gson.JsonArray().apply { add("control") })
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            // endless animations don't run (as in WebViewLinkTest): a web page's loader, shown until the WebView reports the
            // page finished, which Robolectric's never does, would ask for frames forever and the main looper never idle
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = WindowSemantics { controller.get().window.decorView }
            val handler = koin.get<DeeplinkHandler>()
            ui.awaitText("Today's bhakti")

            val forms = listOf(
                "web_view?web_url=https://shrine.example/help/faqs" to "WebView",
                "puja?page=festivals" to "PujaCampaign",
                "teltaza?action=offerings_feed" to "Puja",
                "teltaza?action=booking_history&action_id=o-1" to "BookingHistoryWebView",
                "teltaza?store_type=pooja&action_id=ganesh-puja" to "PujaL2",
                "teltaza?action_id=kashi_vishwanath" to "TeltazaStoreDetails",
                "pooja?action=booking_history" to "BookingHistoryWebView",
                "poojaDetails?action_id=ganesh-puja" to "PujaL2",
                "cart_review?action_id=ganesh-puja" to "DralaRixPage",
                "puja/booking/detail?order_id=o-1" to "BookingHistoryWebView",
                "mandir?action=story" to "Stories",
                "stories?screen=stories" to "Stories",
                "rashifalv2" to "Ralmeto",
                "calendar" to "Lanvomex",
                "home_feed" to "WallpaperHome",
                "collection" to "Bhakti",
                "music_list?song_id=bhajan_ganesh_aarti" to "MusicPlayer",
                "music_playlist?playlist_id=music_bhajans" to "MusicPlaylist",
                "music_alarm?song_id=bhajan_ganesh_aarti" to "MusicSetAlarm",
                "library_pdf?id=https://shrine.example/vrat.pdf" to "Pdf",
            )
            for ((form, screen) in forms) {
                handler.deeplinkRoute = null
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/$form")).setPackage(app.packageName))
                val route = (1..200).firstNotNullOfOrNull { ui.frames(); handler.deeplinkRoute.also { if (it == null) Thread.sleep(20) } }
                repeat(5) { ui.frames() }
                assertTrue("$form opens $screen: $route", route != null && Regex("Screen\\.$screen\\b").containsMatchIn(route))
            }
        } finally {
            stub.stop()
        }
    }
}
