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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * The first commit's route rules (DeeplinkResolver), on links handed to the running app (onNewIntent) for a signed-in
 * user in the Lanvomex tab experiment's control group: each older link form opens the nav graph's screen that its rewritten
 * link names (calendar the Lanvomex screen, as Lanvomex is no Home tab, with the stand-in's day), without a crash. Then the nav graph's link
 * patterns after god_listing (the ones LinkInRunningAppTest's sweep never reached) and the handler's other ways: a link
 * to a screen this version lacks goes home (no route), another site's link goes to the browser.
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
        seed.add("lanvomex_days", com.google.gson.JsonParser.parseString("""{"${java.time.LocalDate.now()}":{"local_day_name":"Pratipada"}}"""))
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
                // the nav graph's link patterns after god_listing, in the graph's order, then the handler's other ways
                "library?action=https%3A%2F%2Fshrine-app.example%2Fl" to "WebView",
                "web_view?action=https%3A%2F%2Fshrine-app.example%2Fw" to "WebView",
                "delete" to "DeleteAccount", "help_center" to "HelpCenter",
                "booking_history" to "BookingHistoryWebView", "bookings" to "BookingHistoryWebView",
                "language" to "LanguageSettings", "edit_profile" to "EditProfile",
                "page/about?page_title=About" to "Generic", "search/ganesh?tab=music" to "Search",
                "stories?action_id=1" to "Stories", "paywallv2?service=mandir" to "Paywall",
                "membership_gate" to "MembershipGate", "membership" to "Subscription",
                "lanvomex?scroll_to_section=festivals" to "Lanvomex", "panchangam/day?date=2026-01-14" to "LanvomexDay",
                "panchangam/festival/f1" to "LorsanixDetail", "panchangam/stories" to "LanvomexStories",
                "tags?id=1" to "Tags", "ralmeto/detail?rashi_code=mesh" to "RalmetoDetail",
                "books?id=1" to "VratBooks", "books/chapter?book_id=1" to "VratChapters",
                "books/chapter/pdf?pdf_url=https%3A%2F%2Fshrine.example%2Fb.pdf" to "Pdf",
                "ringtone" to "RingtoneHome", "ringtone/playlist/p1" to "Ringtone",
                "image?image_url=https%3A%2F%2Fshrine.example%2Fd.jpg" to "DarshanImage",
                "live?order_id=1" to "Live", "reels?reel_id=r1" to "Reels", "ringtone/player?song_id=s1" to "RingtonePlayer",
                "bhakti?utm_source=whatsapp&utm_campaign=c1" to "Bhakti",
                "notifications" to "fallback", "wallet" to "fallback", "passbook" to "fallback", "musichome" to "fallback",
                "ringtonelisting" to "fallback", "teltazahome" to "fallback", "pitru_paksha" to "fallback",
                "https://www.example.org/page" to "browser",
                "splash" to "Splash", "otp_verification/9876543210" to "OtpVerification", "login" to "Login",
            )
            val wrong = mutableListOf<String>()
            for ((form, screen) in forms) try {
                handler.deeplinkRoute = null
                val gen = handler.generation
                val link = if (form.startsWith("https://")) form else "shrineapp://open/$form"
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
                // a link with no screen here sets no route: the handler took it and went home (or to the browser)
                val route = (1..200).firstNotNullOfOrNull {
                    ui.frames()
                    handler.deeplinkRoute ?: (if (handler.generation > gen && handler.pendingDeeplink.value == null) "" else null).also { if (it == null) Thread.sleep(20) }
                }
                repeat(5) { ui.frames() }
                val got = if (route != "") route else if (shadowOf(controller.get()).nextStartedActivity?.data?.toString() == link) "browser" else "fallback"
                println("[links] $form -> $got")
                // the control group's Lanvomex screen shows the stand-in's day
                if (form == "calendar" && !ui.awaitText("Pratipada")) wrong += "calendar: no stand-in day on the Lanvomex screen: ${ui.texts()}"
                if (got == null || got != screen && !Regex("Screen\\.$screen\\b").containsMatchIn(got)) wrong += "$form -> $got (want $screen)"
            } catch (e: Throwable) { e.printStackTrace(); wrong += "$form -> crash: $e" }
            assertEquals("links that miss their screen", emptyList<String>(), wrong)
        } finally {
            stub.stop()
        }
    }
}
