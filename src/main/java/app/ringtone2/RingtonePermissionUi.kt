/*
 * Compose UI for a ringtone permission bottom sheet. The sheet shows an illustration of a labeled
 * toggle drawn in its on state, with a hand icon overlapping it, followed by an allow button.
 * PermissionSheet wires one DismissSourceTracker into both the sheet's state-change confirmation
 * and its pointer input. On dismissal it passes the tracker's dismissedByUser flag to onDismiss.
 */
package app.ringtone2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import text.AppText
import app.strings.Res
import app.strings.lorviRelTitle
import app.theme.AppTheme as AppColorSchemeHolder
import app.theme.ThemeHolder
import org.jetbrains.compose.resources.stringResource

val accentColor = Color(0x52399477)
/**
 * Fill colour for the track of the drawn switch.
 */
val surfaceColor = Color(0xFF087955)

@Composable
fun BottomSheetContent() {
    // Background of the toggle row behind the label.
    val bgColor: Color = AppColorSchemeHolder.accent
    // The 281×90 dp box is bigger than the 261×65 dp row so the hand icon can overlap the row. The
    // icon sits at offset 216,24 with size 64, so it ends at 280 dp across and 88 dp down, inside
    // the box.
    Box(
        modifier = Modifier.size(281.dp, 90.dp),
    ) {
        // An Int argument gives percent corners: 12 percent of the shorter side. clip and border
        // share this shape so their outlines match.
        val shape1 = RoundedCornerShape(12)
        Row(
            modifier = Modifier.size(261.dp, 65.dp)
                .clip(shape1)
                .background(bgColor)
                .border(2.dp, ThemeHolder.colors.outline, shape1)
                .padding(start = 17.dp, end = 42.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val str1: String = stringResource(Res.string.lorviRelTitle)
            val alpha0_55f: Float = 0.55f
            // Weight 1 gives the label all the width the switch does not use, and the label wraps
            // to at most two lines.
            AppText(
                text = str1,
                onTextLayout = {},
                modifier = Modifier.weight(1f)
                    .testTag("ringtone_permission_bottom_sheet_toggle_label"),
                color = Color.Black.copy(alpha = alpha0_55f),
                maxLines = 2,
            )
            Canvas(
                modifier = Modifier.size(64.dp, 42.dp)
                    .testTag("ringtone_permission_bottom_sheet_switch"),
            ) {
                // Toggle drawn in its "on" state
                drawRoundRect(color = surfaceColor, cornerRadius = CornerRadius(size.height / 2))
                // The knob radius is half the height minus 4 dp, and its centre sits half a height
                // in from the right edge, inside the track's rounded end. For a 64×42 dp canvas
                // that gives a 17 dp radius centred 43 dp from the left.
                drawCircle(
                    color = Color.White,
                    radius = size.height / 2 - 4.dp.toPx(),
                    center = Offset(size.width - size.height / 2, size.height / 2),
                )
            }
        }
        // Tint Unspecified keeps the vector's own colours instead of applying a single tint.
        Icon(
            imageVector = AppIcons.HandToggle,
            contentDescription = null,
            modifier = Modifier.offset(216.dp, 24.dp)
                .size(64.dp)
                .testTag("ringtone_permission_bottom_sheet_ic_hand_toggle"),
            tint = Color.Unspecified,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionSheet(
    onAllow: () -> Unit,
    onDismiss: (Boolean) -> Unit,
) {
    val colorScheme = ThemeHolder.colors
    // remember keeps one tracker across recompositions, so the state it records outlasts each
    // redraw.
    val tracker = remember { DismissSourceTracker() }
    // skipPartiallyExpanded makes the sheet open straight to full height. Every proposed state
    // change goes through the tracker, and its Boolean result decides whether the change is
    // allowed.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { value -> tracker.onSheetValueChange(value) },
    )
    // pointerInput keyed on Unit starts touch tracking once and keeps it running for as long as
    // the sheet is shown.
    val modifier5: Modifier = Modifier.testTag("ringtone_permission_sheet")
        .pointerInput(Unit) { tracker.trackTouches(this) }
    // Scrim taps, swipes and back presses end up here, reporting the tracker's view of whether the
    // user caused the dismissal.
    ModalBottomSheet(
        onDismissRequest = { onDismiss(tracker.dismissedByUser) },
        modifier = modifier5,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = {
            IconButton(onClick = { onDismiss(true) }) {
                // The close button takes the drag-handle slot in place of the default handle and
                // always reports a user dismissal, without asking the tracker.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = colorScheme.outline,
                )
            }
        },
    ) {
        BottomSheetContent()
        // Only onAllow is called here; the sheet does not close itself, so the caller decides what
        // happens next.
        Button(
            onClick = onAllow,
            colors = ButtonDefaults.buttonColors(containerColor = colorScheme.outline),
        ) {
            Icon(imageVector = Icons.Default.Check, contentDescription = null)
        }
    }
}
