/*
 * Builds the body of the streak bottom sheet from a MandirStreakSection and the week's days. An
 * end-aligned outer column puts the close button at the right, above a centred panel painted with
 * the theme's vertical gradient. The panel holds the title, the subtitle, a row of day items with
 * today's marked, the call-to-action and a footer link. Missing texts show as empty strings.
 */
package app.mandir2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import mandir.network.response.MandirStreakDayItem
import mandir.network.response.MandirStreakSection
import modifiers.noRippleClickable
import text.AppText

// The first commit's streak sheet body, whose only form was the decompiled case of app/ui2/ComposeRenderer.kt
// (renderStreakSheet): close button, streak count title, subtitle, the week's days, share button, next-task link.
@Composable
fun StreakSheetContent(
    streak: MandirStreakSection,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    onShowSheet: () -> Unit,
    weekDays: List<MandirStreakDayItem>,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        // The outer column's Alignment.End places this close button at the right edge; tapping it
        // calls onDismiss.
        SheetCloseButton(onDismiss, "mandir_task_streak_close_button", "mandir_task_streak_sheet_ic_close", Color.LightGray)
        // The background comes before the padding, so the gradient and SheetShape fill the padded
        // area as well.
        Column(
            Modifier.fillMaxWidth().background(Brush.verticalGradient(parseColorStops(streak.theme?.background)), StreakSheet.SheetShape).padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(8.dp))
            AppText(streak.title?.text.orEmpty(), modifier = Modifier.testTag("mandir_task_streak_sheet_streak_count"), color = Color.White)
            AppText(streak.subtitle?.text.orEmpty(), color = Color.White)
            Spacer(Modifier.height(32.dp))
            // Keyed on weekDays, so today's index is recomputed only when a different list is
            // passed in.
            val today = remember(weekDays) { indexOfToday(weekDays) }
            Row(Modifier.fillMaxWidth().padding(horizontal = 48.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // Only the day whose position equals today's index is drawn as selected; every day
                // gets the theme's selection indicator.
                weekDays.forEachIndexed { index, day -> StreakDayItem(day, index == today, 24f, streak.theme?.selectionIndicator, true) }
            }
            Spacer(Modifier.height(28.dp))
            org.slf4j.helpers.q_2.h(
                streak.cta?.text.orEmpty(),
                onAction,
                Modifier.fillMaxWidth().testTag("mandir_task_streak_share_cta"),
                ButtonVariant.White,
                ButtonSizeDp.LG_48,
                ButtonContent.TextOnly,
            )
            Spacer(Modifier.height(12.dp))
            // The clickable modifier comes before the padding, so the 8dp around the text is
            // tappable too. onDismiss runs before onShowSheet.
            AppText(
                streak.footerText?.text.orEmpty(),
                modifier = Modifier.noRippleClickable { onDismiss(); onShowSheet() }.padding(vertical = 8.dp),
                color = Color.White,
            )
        }
    }
}
