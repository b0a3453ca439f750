@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package start

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Backend
import testing.RecordingAnalytics
import testing.WindowSemantics

/**
 * A signed-in member (the test's seed gives the user a membership; billing stays unpaid) opens a `status` link with a
 * filter from inside the app (DeeplinkHandler): the status screen shows the stand-in's status of that filter on the
 * status card (StatusCard: the media, the user's name row and photo over it, Share with the status's share count);
 * the paywall gate lets the member through: Save writes the card picture (a PNG) to the gallery
 * and reports the Save outcome as a success; Share starts the share sheet with the status's image and reports its
 * success (the unpaid user's gate and the Edit button: StatusLinkTest).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn (its picture is what Save writes and Share sends)
class StatusMemberLinkTest {
    @get:Rule val dir = TemporaryFolder()
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    @Test
    fun aMembersSaveAndShareOfTheStatusCardWorkAndAreReported() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        val validTill = System.currentTimeMillis() / 1000 + 30 * 86_400
        seed.add("memberships", JsonParser.parseString("""{"9876543213":{"subscription_id":"sub_213","valid_till":$validTill}}"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
            CAM.reset()
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(RecordingAnalytics(events))).ioDispatcher(Dispatchers.Unconfined).build()), app)
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            val root = activity.window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            assertTrue("the main screen: ${tags()}", ui.awaitText("Today's bhakti") || "app_main_screen" in tags())

            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/status?filter_id=shiv")
            assertTrue("the Shiv status: ${ui.texts()}", ui.awaitText("Share (20)") && "status_screen" in tags())
            val card = listOf("status_card_root", "status_background_media_image", "status_card_overlay", "status_card_name_row", "status_card_photo", "status_card_cta_save")
            assertTrue("the status card: ${tags()}", tags().containsAll(card))
            fun outcome(name: String): Map<String, Any?>? = events.map { it.attributes.orEmpty() }.firstOrNull { it["element_type"] == "server_callback" && it["element_name"] == name }
            fun await(check: () -> Boolean): Boolean {
                repeat(1000) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            val resolver = shadowOf(activity.contentResolver)
            val png = ByteArrayOutputStream()
            resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${resolver.insertStatements.size + 1}"), png)
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) // a frame, as the screen draws
            ui.click("status_card_cta_save")
            assertTrue("the Save outcome is reported", await { outcome("Save") != null })
            assertEquals("Success", outcome("Save")!!["action_type"])
            assertEquals("image/png", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
            assertEquals("PNG", String(png.toByteArray().copyOfRange(1, 4)))
            ui.click("status_card_cta_share")
            assertTrue("the Share outcome is reported", await { outcome("Share") != null })
            assertEquals("Success", outcome("Share")!!["action_type"])
            var chooser: Intent? = null
            assertTrue("the share sheet", await {
                while (chooser == null) { val next = shadowOf(app).nextStartedActivity ?: break; if (next.action == Intent.ACTION_CHOOSER) chooser = next }
                chooser != null
            })
            val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue("the status image: ${send.extras}", send.type == "image/*" && send.hasExtra(Intent.EXTRA_STREAM))
        } finally {
            stub.stop()
        }
    }
}
