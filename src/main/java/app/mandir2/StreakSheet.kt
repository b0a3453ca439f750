/*
 * Holds the shape and colours for the streak sheet and a composable that wraps
 * `StreakSheetContent` in a full-height modal bottom sheet. The sheet itself draws no surface,
 * drag handle or tonal tint, so all visible styling comes from the content.
 */
package app.mandir2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.OpacityColors
import insets.bottomSheetInsets
import mandir.network.response.MandirStreakDayItem
import mandir.network.response.MandirStreakSection

object StreakSheet {

    /**
     * Only the top two corners are rounded, by 24 dp, since the sheet rises from the bottom edge.
     */
    val SheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    val StreakBronze = Color(4290083356)
    val StreakGold = Color(4294950144)
    /**
     * This value sets the alpha byte to full, like the two colours above it.
     */
    val StreakOrange = Color(4294940672)

    /**
     * Modal bottom sheet showing the mandir task streak.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BottomSheet(
        onDismiss: () -> Unit,
        onAction: () -> Unit,
        onShowSheet: () -> Unit = {},
        streak: MandirStreakSection,
        weekDays: List<MandirStreakDayItem>,
        modifier: Modifier = Modifier,
    ) {
        // With `skipPartiallyExpanded` set to true, the sheet opens straight to full height
        // instead of stopping at a half state.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // The container is transparent with zero tonal elevation, the scrim is `scrimBase` at 0.9
        // alpha, and the test tag lets UI tests find the sheet.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier.bottomSheetInsets().testTag("mandir_task_streak_sheet"),
            sheetState = sheetState,
            shape = SheetShape,
            containerColor = Color.Transparent,
            tonalElevation = 0.dp,
            scrimColor = OpacityColors.scrimBase.copy(alpha = 0.9f),
            dragHandle = null,
        ) {
            // Arguments are passed by position, so their order must match the parameter order of
            // `StreakSheetContent`.
            StreakSheetContent(
                streak,
                onDismiss,
                onAction,
                onShowSheet,
                weekDays
            )
        }
    }
}
