/*
 * Shows a countdown as two texts: a localized "starts in" label in black, then the remaining
 * seconds as zero-padded hours, minutes and seconds in red.
 */
package app.ralmeto.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.strings.LocalizedStrings
import text.AppText as PujaText
import org.jetbrains.compose.resources.stringResource

class CountdownTextLambda(@JvmField val remainingSeconds: Long) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        PujaText(
            text = stringResource(LocalizedStrings.startsIn),
            style = { it.bodySmall },
            modifier = Modifier.testTag("ralmeto_countdown_status_text_starts_in"),
            color = Color.Black,
        )
        // Negative remaining time is clamped to zero, so the clock shows 00:00:00 and never
        // negative fields.
        var seconds = remainingSeconds
        if (seconds < 0L) {
            seconds = 0L
        }
        // Hours are not wrapped at 24. For example, 3725 seconds gives 01:02:05 and 90000 seconds
        // gives 25:00:00.
        PujaText(
            text = String.format("%02d:%02d:%02d", seconds / 3600L, seconds % 3600L / 60L, seconds % 60L),
            style = { it.labelLarge },
            modifier = Modifier.testTag("ralmeto_countdown_status_text_remaining_seconds"),
            color = Color(0xFFC6333C),
        )
    }
}
