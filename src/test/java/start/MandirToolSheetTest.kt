package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import puja.AppWindows
import testing.Backend

/**
 * On the Mandir tab a darshan's tool (the stand-in's "Puja thali") opens the first commit's offerings sheet
 * (ToolsBottomSheet) with the stand-in's tools; a coin tool tapped shows its CTA, its copy filled from the
 * user's balance (0 coins, short of the tool's 50).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MandirToolSheetTest {
    @Test
    fun aToolOpensTheOfferingsSheet() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AppWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            ui.awaitText("Today's bhakti")
            ui.click("app_bottom_nav_item_2")
            assertTrue("the stand-in's gods: ${ui.texts()}", ui.awaitText("Mahadev Shiv"))
            assertTrue("the darshan's tools: ${ui.texts()}", ui.awaitText("Puja thali"))

            ui.click("mandir_tool_thali")
            assertTrue("the sheet's tools: ${ui.texts()}", ui.awaitText("Shankh"))
            assertTrue("ToolsBottomSheet: ${tags()}", "mandir_temple_offerings_bottom_sheet_sheet" in tags())
            ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Shankh" } && SemanticsActions.OnClick in n.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("the CTA: ${ui.texts()}", ui.awaitText("You have 0 coins; Shankh needs 50"))
            assertTrue("Earn coins" in ui.texts())
        } finally {
            stub.stop()
        }
    }
}
