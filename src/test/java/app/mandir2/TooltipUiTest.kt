package app.mandir2

import androidx.compose.ui.geometry.Rect
import app.serialization.companions.OnboardingStepResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testing.ComposeScreen

/** An onboarding step stays up long enough to be read before it advances on its own. */
@RunWith(RobolectricTestRunner::class)
class TooltipUiTest {
    @Test
    fun stepStaysUpThenAdvances() {
        val advances = mutableListOf<Boolean>()
        val ui = ComposeScreen {
            TooltipUi.OnboardingTooltip(OnboardingStepResponse(title = "Ring the bell"), 0, 3, Rect(0f, 0f, 100f, 100f), { advances += it })
        }
        // frames come only as the clock moves on, so each frames() is 100 ms of animation
        ShadowChoreographer.setPaused(true)
        repeat(10) { ui.frames() }
        assertEquals(emptyList<Boolean>(), advances)
        repeat(45) { ui.frames() }
        assertEquals(listOf(true), advances)
    }
}
