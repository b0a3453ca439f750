/*
 * Opens the helpcenter link through openLink and polls the window's test tags until the help
 * centre sheet shows with its chat and call buttons. It then taps close and polls until the
 * sheet's tag is gone.
 */
package app.profile2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import puja.openLink
import start.ProvidersTestRunner

/** The `helpcenter` link opens the help centre sheet (the nav graph's HelpCenter dialog); its close button closes it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class HelpCenterLinkTest {
    @Test
    fun helpCenterLinkShowsTheSheet() = openLink("https://link.sample-app.example/helpcenter") { ui ->
        fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // Up to 1500 rounds of frames, layout and a 20 ms sleep, at most 30 s of sleep; any stops
        // at the first round that finds the sheet.
        assertTrue("the sheet: ${tags()}", (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); "profile_help_center_sheet" in tags() })
        assertTrue(tags().toString(), "profile_help_center_chat_button" in tags() && "profile_help_center_call_button" in tags())
        ui.click("profile_help_center_close_button")
        // Closing gets up to 300 rounds, at most 6 s of sleep.
        assertTrue(tags().toString(), (1..300).any { ui.frames(); ui.layout(); Thread.sleep(20); "profile_help_center_sheet" !in tags() })
    }
}
