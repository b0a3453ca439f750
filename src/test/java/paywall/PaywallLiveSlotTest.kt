/*
 * Checks that a seeded live slot sheet for the monthly plan turns Proceed into the next-slot
 * sheet. Before the backend starts, the seed gets a paywall_live_slot_sheets object keyed by plan
 * id, so the order for that plan is answered with the slot's status and the next slot. The flow
 * runs link, plans, Continue, name sheet, Proceed, then the sheet. The private tapText clicks by
 * visible text, and the final click by test tag closes the sheet.
 */
package paywall

import android.content.Intent
import android.net.Uri
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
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
import start.ProvidersTestRunner
import testing.AllWindows
import testing.Backend
import testing.Semantics
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * The paywall link (as PaywallLinkTest opens it) when the backend answers the order with a live slot status sheet
 * (its live slot can't be booked now): Proceed shows the first commit's next-slot sheet (showNextSlotDialog, the
 * Paywall route's live-slot slot) with the slot's status and the next slot; its CTA closes it.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PaywallLiveSlotTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun anIneligibleLiveSlotShowsTheNextSlotSheet() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        // Keyed by temple_plus_vip_monthly. This test never changes the selected plan, so the key
        // has to match the plan the paywall has selected when Continue is tapped.
        seed.add("paywall_live_slot_sheets", JsonParser.parseString("""{"temple_plus_vip_monthly":{"meta_data":{"reason":"slot_full","next_event_id":"live_2"},
            "status":{"time_range":{"text":"7:00 PM - 8:00 PM"},"message":{"text":"This live slot is full"}},
            "next_slot":{"title":{"text":"Next live slot"},"text":{"text":"Tomorrow, 7:00 PM"},"cta":{"text":"Book next slot"}}}}"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            // The session is saved before the activity is built, so the link opens for a signed-in
            // user.
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543271")) }
            val link = Uri.parse("shrineapp://open/paywallv2?service=all&paywall_type=subscription&entry_source=ringtone")
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val ui = AllWindows()
            assertTrue("the paywall's plans: ${ui.texts()}", ui.awaitText("Continue"))
            ui.tapText("Continue")
            assertTrue("the name sheet: ${ui.texts()}", ui.awaitText("Proceed"))
            // Sets the name through the first node exposing SetText. If the sheet had several text
            // fields, the order of the nodes would decide which one is filled.
            ui.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Asha"))
            // One frame lets the entered text reach the screen's state before Proceed is tapped.
            ui.frames()
            ui.tapText("Proceed")
            // The order goes to the backend and back, so the status message is awaited rather than
            // read at once.
            assertTrue("the live slot sheet: ${ui.texts()}", ui.awaitText("This live slot is full"))
            // The other texts are read only after the message shows, so they are expected to be on
            // screen together with it.
            assertTrue(listOf("7:00 PM - 8:00 PM", "Next live slot", "Tomorrow, 7:00 PM", "Book next slot").all { it in ui.texts() })
            ui.click("live_slot_status_bottom_sheet_next_slot_cta")
            ui.frames()
            // Checked after a single frame, so the CTA's close has to take effect without any
            // further waiting.
            assertTrue("the sheet closed: ${ui.texts()}", "This live slot is full" !in ui.texts())
        } finally {
            stub.stop()
        }
    }
}

/**
 * Clicks the first node whose Text list holds an exact match and that also has an OnClick action,
 * then advances frames. If no clickable node carries the text, first throws
 * NoSuchElementException.
 */
private fun Semantics.tapText(text: String) {
    nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!()
    frames()
}
