/*
 * Renders a successful API state through renderApiState on an 800dp-wide screen, then checks that
 * the tagged node's measured width, converted to dp, equals BottomSheetMaxWidth.
 */
package app.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui6.ApiStateSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeScreen

/** Bottom sheet content on a wide screen keeps to its width cap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class ContentStatesTest {
    @Test
    fun sheetContentWidthIsCapped() {
        val ui = ComposeScreen { renderApiState(ApiStateSuccess(Unit), Modifier.testTag("sheet")) {} }
        ui.frames()
        ui.layout()
        val density = ui.activity.resources.displayMetrics.density
        // size.width is in pixels, so dividing by density gives dp; the 1f delta allows for
        // rounding to whole pixels.
        assertEquals(BottomSheetMaxWidth.value, ui.node("sheet").size.width / density, 1f)
    }
}
