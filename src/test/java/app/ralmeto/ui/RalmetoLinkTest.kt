/*
 * Cancels infinite animations through a recomposer factory, then opens the ralmeto link. openLink
 * hands the resulting Semantics to openSign. openSign polls until a clickable node with text Leo
 * appears, invokes its OnClick, polls for the detail list's tag and checks that Leo is shown.
 */
package app.ralmeto.ui

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import puja.openLink
import start.ProvidersTestRunner

/** The `ralmeto` link opens the signs' listing with the stand-in's signs; a sign's tile opens that sign's page. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class RalmetoLinkTest {
    @OptIn(InternalComposeUiApi::class)
    @Test
    fun ralmetoLinkOpensTheListingAndASign() {
        // endless animations (the pages' loading shimmers) don't run, as in app/profile2/SideMenuBookingsTest
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                // Throwing cancels the shimmer's coroutine, so frames can settle.
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
            })
        }
        openLink("https://link.sample-app.example/ralmeto") { ui -> openSign(ui) }
    }

    private fun openSign(ui: testing.Semantics) {
        fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // Only nodes with an OnClick action count, so plain text that reads Leo is skipped.
        fun leo() = ui.nodes().firstOrNull { "Leo" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config }
        // Up to 1500 passes with a 20 ms sleep each.
        assertTrue("the listing: ${ui.texts()}", (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); leo() != null })
        leo()!!.config[SemanticsActions.OnClick].action!!()
        assertTrue("the sign's page: ${tags()}", (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); "ralmeto_detail_list" in tags() })
        assertTrue(ui.texts().toString(), "Leo" in ui.texts())
    }
}
