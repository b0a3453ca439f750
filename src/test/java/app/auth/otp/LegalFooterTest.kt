/*
 * Taps the Terms link in LegalFooter with real touch events instead of a semantics click, so the
 * link is found the way a finger finds it: by the character under the tap. The footer's text
 * layout is read through the GetTextLayoutResult semantics action. The test finds the "terms"
 * string annotation and aims at the centre of its first character. The counter passed as the
 * tracking callback shows that the tap was tracked, and the PublicWebView route shows the title it
 * was opened with.
 */
package app.auth.otp

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.fennevia.common.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.ComposeScreen

/**
 * The sign-in screens' Terms / Privacy footer: a tap on a link tracks it and opens its page in the public web view.
 * Native graphics: the text is measured and placed as on a device, so the tap finds its character.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LegalFooterTest {
    @Test
    fun termsLinkOpensTheTermsPage() {
        var tracked = 0
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Login) {
                // The test tag lets the test find the footer's semantics node, and the lambda
                // counts the calls to the tracking callback.
                composable<Screen.Login> { LegalFooter(nav, Modifier.testTag("footer"), { tracked++ }, null) }
                composable<Screen.PublicWebView> {}
            }
        }
        // frames and then layout make sure the footer is composed and measured before its text
        // layout is read.
        screen.frames()
        screen.layout()
        val node = screen.node("footer")
        // The action fills the list it is given, and its first entry is the footer's laid-out
        // text.
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        val terms = layout.layoutInput.text.getStringAnnotations("terms", 0, layout.layoutInput.text.length).first()
        // The bounding box is relative to the footer node, so the node's window position is added
        // to get window coordinates for the touch.
        val at = node.positionInWindow + layout.getBoundingBox(terms.start).center
        val time = SystemClock.uptimeMillis()
        // Touches go to the view that is the first child of the content view's first child, where
        // the composed content sits.
        val compose = (screen.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share one timestamp, and frames runs after each event so that pointer
            // input is processed before the next one.
            compose.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0))
            screen.frames()
        }

        // Exactly one tracking call: the tap must be counted, but never counted twice.
        assertEquals(1, tracked)
        assertEquals("Terms & Conditions", nav.currentBackStackEntry!!.toRoute<Screen.PublicWebView>().title)
    }
}
