/*
 * Shows a completion sheet as a modal bottom sheet with rounded top corners, a dark scrim and no
 * drag handle, and passes the task counts and callbacks on to TasksCompletedSheetContent. A reveal
 * flag, produced once after the first composition, lets the content tell its first frame apart
 * from the shown state.
 */
package app.mandir2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import insets.bottomSheetInsets as sheetModifier
import theme.OverlayColors.scrim as transparentBlack

val sheetHeight = 538.dp
val sheetOffset = 372.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TasksCompletedSheet(
    completedTasks: Int,
    totalTasks: Int,
    onDismiss: () -> Unit,
    onShareClick: (() -> Unit),
    onComeBackClick: (() -> Unit) = {},
    visibility: Modifier = Modifier,
) {
    // skipPartiallyExpanded makes the sheet go straight to fully expanded, skipping the half-open
    // stop on both open and dismiss.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The flag starts as null on the first composition, and the producer coroutine then sets it to
    // true once. The content therefore receives null and then true, and never false.
    val revealState = produceState<Boolean?>(initialValue = null) {
        value = true
    }

    val modifier = visibility
        .sheetModifier()
        .testTag("mandir_tasks_completed_sheet")

    // copy replaces the scrim colour's alpha with 0.9 rather than scaling its existing alpha.
    val sheetColor = transparentBlack.copy(alpha = 0.9f)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = tasksCompletedSheetShape,
        containerColor = Color.Unspecified,
        scrimColor = sheetColor,
        dragHandle = null,
        content = {
            TasksCompletedSheetContent(
                onDismiss = onDismiss,
                revealed = revealState.value,
                completedTasks = completedTasks,
                totalTasks = totalTasks,
                onShareClick = onShareClick,
                onComeBackClick = onComeBackClick,
            )
        }
    )
}

val tasksCompletedSheetShape = RoundedCornerShape(
    topStart = 24.dp,
    topEnd = 24.dp,
)

val sheetBrush = Brush.verticalGradient(
    colors = listOf(
        Color(0xFF159169),
        Color(0xFF087955),
    ),
)
