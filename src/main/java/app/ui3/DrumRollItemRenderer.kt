/*
 * Renders one row of a scrolling number picker inside a lazy list. Each row is a full-width box of
 * fixed height with its value centred and padded to two digits. The row is coloured by whether its
 * position matches the shared selected state.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import text.AppText as PujaText
import app.theme.LocalThemeHolder

class DrumRollItemRenderer(
    private val wrapIndex: Boolean,
    private val items: List<Int>,
    private val itemHeight: Dp,
    private val selectedState: State<Int>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A looping picker maps the index back into the item list
        val actualIndex = if (wrapIndex) index % items.size else index
        // With wrapping on, index 25 over 10 items reads items[5]; without wrapping, the index
        // must already be in range.
        val itemValue = items[actualIndex]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight),
            contentAlignment = Alignment.Center
        ) {
            PujaText(
                text = "%02d".format(itemValue),
                onTextLayout = {},
                modifier = Modifier.testTag("music_drum_roll_picker_item"),
                color = if (actualIndex == selectedState.value) {
                    LocalThemeHolder.current.colors.text
                } else {
                    LocalThemeHolder.current.colors.textMuted
                }
            )
        }
    }
}
