package app.mandir2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.MonthColors
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import modifiers.noRippleClickable
import org.jetbrains.compose.resources.stringResource
import text.AppText

// The first commit's content of TasksCompletedSheet, in source form where the build compiles it (it stood as
// the decompiled lambda class of this file). Its art panel played Rive bytes from an image state that no
// caller of this version hands it (the sheet passes `revealed`), so the art box holds the count column only.

/**
 * Sheet body shown when every task is done, a close button, an animated art panel with the
 * "completed/total" count and subtitle, then a share button and a "come back" link.
 */
@Composable
fun TasksCompletedSheetContent(
    onDismiss: () -> Unit,
    revealed: Boolean?,
    completedTasks: Int,
    totalTasks: Int,
    onShareClick: () -> Unit,
    onComeBackClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        SheetCloseButton(onDismiss, "mandir_tasks_completed_close_button", "mandir_tasks_completed_sheet_ic_close", Color.White)
        Box(
            Modifier
                .fillMaxWidth()
                .height(sheetHeight)
                .background(sheetBrush, tasksCompletedSheetShape)
                .clip(tasksCompletedSheetShape),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(Modifier.align(Alignment.TopCenter).padding(top = 24.dp).size(sheetOffset), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // With completedTasks 3 and totalTasks 5 this reads "3/5"; no clamping is done, so
                    // counts above the total show as given.
                    AppText("$completedTasks/$totalTasks", modifier = Modifier.testTag("mandir_tasks_completed_sheet_count"), color = Color.White)
                    Spacer(Modifier.height(5.dp))
                    AppText(stringResource(MonthColors.subtitle.value), modifier = Modifier.fillMaxWidth(), color = Color.White, textAlign = TextAlign.Center)
                }
            }
            // Buttons are pinned to the bottom of the panel with 16 dp on the sides and top and 24
            // dp below.
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                org.slf4j.helpers.q_2.h(
                    stringResource(MonthColors.shareLabel.value),
                    onShareClick,
                    Modifier.fillMaxWidth().testTag("mandir_tasks_completed_share_cta"),
                    ButtonVariant.White,
                    ButtonSizeDp.LG_48,
                    ButtonContent.TextOnly,
                )
                Spacer(Modifier.height(16.dp))
                // Tapping "come back" runs onDismiss first and then onComeBackClick, so the sheet is
                // dismissed before the follow-up action. The 8 dp vertical padding is added after the
                // clickable, so it widens the touch target rather than just the text spacing.
                AppText(
                    stringResource(MonthColors.comeBackLabel.value),
                    modifier = Modifier
                        .noRippleClickable { onDismiss(); onComeBackClick() }
                        .padding(vertical = 8.dp)
                        .testTag("mandir_tasks_completed_come_back_cta"),
                    color = Color.White,
                )
            }
        }
    }
}

/** The sheets' close button above their panel: a dark 32 dp circle with the close icon, tinted [tint]. */
@Composable
fun SheetCloseButton(onDismiss: () -> Unit, tag: String, iconTag: String, tint: Color) {
    // The test tag is applied outside the clickable so tests target the whole tappable
    // circle, not just the icon.
    Box(
        Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .size(32.dp)
            .clip(CircleShape)
            .background(Color(0xE61D2125))
            .noRippleClickable(onClick = onDismiss)
            .testTag(tag),
        contentAlignment = Alignment.Center,
    ) {
        // The close icon is fixed at 18 dp inside a 32 dp circle, leaving it centred with 7 dp
        // on each side.
        Icon(Icons.Filled.Close, null, Modifier.size(18.dp).testTag(iconTag), tint = tint)
    }
}
