/*
 * Renders the daily task list as the content of a bottom sheet. It stacks a close button, today's
 * date, a streak progress view, a styled header and one row per task on a gradient panel. A
 * full-screen tap area behind the panel dismisses the sheet, while the panel absorbs its own taps.
 * Each row's selection and done state comes from matching the task's order and key against the
 * selected index and the completed key set. Row taps report the task's order, not its list
 * position.
 */
package app.mandir2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import text.AppText
import app.icons.closeIcon
import app.uicommon.appClickable
import app.util.currentDateTime
import functions.ActionCallback
import kotlinx.datetime.TimeZone
import mandir.network.response.MandirStreakTaskSection
import mandir.network.response.MandirTaskListStyle
import mandir.network.response.MandirTodaysTaskItem
import mandir.network.response.taskKey
import app.strings.Res
import app.strings.close
import app.strings.task_date_format
import org.jetbrains.compose.resources.stringResource

/**
 * Carries all data and callbacks as constructor values and draws them when invoked with a column
 * scope; it holds no mutable state itself. The tasks list feeds the progress view, and taskItems
 * supplies the rows.
 */
class TaskBottomSheetContent(
    val onSheetDismiss: () -> Unit,
    val onCloseClick: () -> Unit,
    val taskState: MandirStreakTaskSection,
    val tasks: List<MandirTodaysTaskItem>,
    val taskCount: Int,
    val headerInfo: MandirTaskListStyle?,
    val taskItems: List<MandirTodaysTaskItem>,
    val completedKeys: Set<String>,
    val selectedIndex: Int?,
    val allowReselect: Boolean,
    val selectedWeight: Float?,
    val isInteractive: Boolean,
    val onTaskSelect: (Int) -> Unit,
    val sectionTitle: String?
) : ActionCallback {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Tapping anywhere outside the panel hits this full-size box and dismisses the sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .appClickable(ripple = false) { onSheetDismiss() }
        ) {
            // Swallows clicks so that taps on the sheet do not reach the dismiss area behind it
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .appClickable(ripple = false) {}
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    // Circular close button aligned to the end edge above the panel.
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color(0xE61D2125))
                            .appClickable {
                                // Calls the close callback first, then dismisses, so both run on a
                                // close tap; the outside tap runs only the dismiss.
                                onCloseClick()
                                onSheetDismiss()
                            }
                            .testTag("mandir_task_bottom_sheet_close_button"),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = closeIcon,
                            contentDescription = stringResource(Res.string.close),
                            modifier = Modifier
                                .size(18.dp)
                                .testTag("mandir_task_bottom_sheet_ic_close"),
                            tint = Color.White
                        )
                    }
                }
                // The gradient is painted with the same shape used to clip, so both the background
                // and the child content stay within the rounded outline.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Brush.verticalGradient(taskSheetGradientColors), taskSheetShape)
                        .clip(taskSheetShape)
                        .padding(vertical = 24.dp)
                ) {
                    // Read from the system clock and default time zone on each recomposition, so
                    // the date follows the device's local day.
                    val now = currentDateTime(TimeZone.currentSystemDefault())
                    // A day or month with no entry in the name map gives an empty string instead
                    // of failing.
                    val dayOfWeekName = dayOfWeekNames[now.dayOfWeek]?.let { stringResource(it) } ?: ""
                    val monthName = monthNames[now.month]?.let { stringResource(it) } ?: ""
                    // Format arguments are day name, day of month and month name, in that order;
                    // the string resource decides how they are arranged.
                    val dateText = stringResource(
                        Res.string.task_date_format,
                        dayOfWeekName,
                        now.dayOfMonth.toString(),
                        monthName
                    )
                    AppText(
                        text = dateText,
                        style = { it.labelMedium },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .testTag("mandir_task_bottom_sheet_date"),
                        color = taskSheetTextColor
                    )
                    Spacer(Modifier.height(16.dp))
                    // Padded separately because the panel itself has only vertical padding.
                    TaskStreakProgress(taskState, tasks, taskCount, Modifier.padding(horizontal = 16.dp))
                    Spacer(Modifier.height(20.dp))

                    // When there is no header style, the text is null and the color falls back to
                    // the default sheet text color.
                    val header = headerInfo?.header
                    val headerText = header?.text
                    // Only a present color string is parsed; an absent one uses the default.
                    val headerColor = header?.color?.let { parseHexColor(it) } ?: taskSheetTextColor
                    AppText(
                        text = headerText,
                        style = { it.titleMedium },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = headerColor
                    )
                    Spacer(Modifier.height(4.dp))

                    taskItems.forEachIndexed { index, item ->
                        val order = item.order ?: (index + 1)
                        // Completion is matched by this key, built from order and task identifier,
                        // not by list position.
                        val key = taskKey(order, item.taskIdentifier)
                        // The selection is compared with the order, not the list index;
                        // selectedIndex 2 matches the item whose order is 2, wherever it sits in
                        // the list.
                        val isSelected = selectedIndex != null && order == selectedIndex
                        // The selected task only shows as done when reselecting is allowed
                        val isDone = completedKeys.contains(key) && (!isSelected || allowReselect)
                        // Only the selected row gets selectedWeight; every other row gets null.
                        // For example, with order 2 selected and reselect off, row 2 shows as not
                        // done even if its key is completed.
                        TaskItemRow(
                            order,
                            item,
                            isDone,
                            isSelected,
                            isInteractive,
                            { onTaskSelect(order) },
                            headerInfo?.itemTitle,
                            headerInfo?.itemSubtitle,
                            if (isSelected) selectedWeight else null,
                            sectionTitle
                        )
                    }
                    // Extra empty space at the bottom of the panel after the last row.
                    Spacer(Modifier.height(120.dp))
                }
            }
        }
    }
}
