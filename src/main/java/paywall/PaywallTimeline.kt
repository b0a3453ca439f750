/*
 * Draws a paywall timeline as a vertical list of steps, each with a circular dot, a connector line
 * down to the next step, and backend-provided text. showTimeline resolves the theme, using default
 * theme objects when the theme or its dot theme is null. It then draws the optional background and
 * divider and calls showStep for each step, and showStep calls showStepDot. Colours come from
 * theme strings through parseColor, and a result of Color.Unspecified falls back to a fixed or
 * app-theme colour. A step is active when its state equals "ACTIVE" ignoring case, which changes
 * both its dot style and its connector brush.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.util2.AppHelpers.parseColor
import app.theme.LocalAppTheme
import paywall.model.PaywallTimelineDotTheme
import paywall.model.PaywallTimelineStep
import paywall.model.PaywallTimelineTheme
import text.TextComponentContent as BackendText

// Space above the dot in each step.
private val DotTopSpacing = 4.dp

// Connector gradient colors for the active step.
private val ActiveLineStart = Color(0xFF399477)
private val ActiveLineEnd = Color(0xFF524B46)

/**
 * Displays a timeline/steps list in the paywall.
 */
@Composable
fun showTimeline(
    steps: List<PaywallTimelineStep>,
    theme: PaywallTimelineTheme?,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing at all, not even the background or the divider.
    if (steps.isEmpty()) return

    val t = theme ?: PaywallTimelineTheme()
    val dotTheme = t.dot ?: PaywallTimelineDotTheme()
    // Here Color.Unspecified has no fallback colour: it means the background or the divider is
    // skipped entirely.
    val containerBg = parseColor(t.backgroundColor)
    val dividerBg = parseColor(t.dividerColor)

    Column(
        modifier = modifier
            .testTag("paywall_timeline_container")
            .fillMaxWidth()
            .then(
                if (containerBg != Color.Unspecified) {
                    // Rounded background for the timeline block.
                    Modifier.background(containerBg, RoundedCornerShape(t.cornerRadius.dp))
                } else {
                    Modifier
                }
            )
    ) {
        // Divider above the timeline.
        if (dividerBg != Color.Unspecified) {
            Box(
                modifier = Modifier
                    .testTag("paywall_timeline_divider")
                    .fillMaxWidth()
                    .height(t.dividerThickness.dp)
                    .then(Modifier.background(dividerBg))
            )
        }

        // Steps list (dot + connector + text).
        Column(
            modifier = Modifier.padding(
                horizontal = dotTheme.paddingHorizontal.dp,
                vertical = dotTheme.paddingVertical.dp,
            )
        ) {
            // Only the final step drops its connector and its trailing spacing. With three steps,
            // indices 0 and 1 draw lines down and index 2 ends the list.
            steps.forEachIndexed { index, step ->
                val isLast = index == steps.lastIndex
                showStep(
                    step = step,
                    stepTheme = dotTheme,
                    isLast = isLast,
                    modifier = Modifier.testTag("paywall_timeline_step_$index"),
                )
            }
        }
    }
}

@Composable
fun showStepDot(
    step: PaywallTimelineStep,
    stepTheme: PaywallTimelineDotTheme,
    modifier: Modifier = Modifier,
) {
    // The dot column in showStep uses this same size as its width, so the dot fills that column
    // and the connector is centred under it.
    val size = stepTheme.size.dp

    // Any other state, including unknown or empty values, is drawn as an upcoming step.
    val isActive = step.state.equals("ACTIVE", ignoreCase = true)
    if (isActive) {
        // Active step: filled dot, theme color by default.
        val activeColor = parseColor(stepTheme.activeDotColor).takeIf { it != Color.Unspecified }
            ?: LocalAppTheme.current.colors.primary

        Box(
            modifier = Modifier
                .testTag("paywall_timeline_step_dot")
                .size(size)
                .background(activeColor, CircleShape)
        )
    } else {
        // Inactive step: ring with a fill that is transparent by default.
        val fillColor = parseColor(stepTheme.upcomingDotFillColor).takeIf { it != Color.Unspecified }
            ?: Color.Transparent
        val ringColor = parseColor(stepTheme.upcomingDotBorderColor).takeIf { it != Color.Unspecified }
            ?: LocalAppTheme.current.colors.border

        Box(
            modifier = Modifier
                .testTag("paywall_timeline_step_dot")
                .size(size)
                .background(fillColor, CircleShape)
                .border(stepTheme.borderWidth.dp, ringColor, CircleShape)
        )
    }
}

@Composable
fun showStep(
    step: PaywallTimelineStep,
    stepTheme: PaywallTimelineDotTheme,
    isLast: Boolean,
    modifier: Modifier,
) {
    val lineColor = parseColor(stepTheme.connectorColor).takeIf { it != Color.Unspecified }
        ?: LocalAppTheme.current.colors.line
    // Under an active step, the connector fades from top to bottom between the two fixed colours.
    // Otherwise it uses a horizontal gradient with the same colour at both ends, which draws a
    // solid lineColor line.
    val lineGradient = if (step.state.equals("ACTIVE", ignoreCase = true)) {
        Brush.verticalGradient(
            colors = listOf(ActiveLineStart, ActiveLineEnd),
        )
    } else {
        Brush.horizontalGradient(
            colors = listOf(lineColor, lineColor),
        )
    }

    // IntrinsicSize.Min sizes the row to its tallest child, so the connector's weight(1f) can
    // stretch to match the text column's height instead of collapsing to zero.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // Dot column: dot on top, connector line down to the next step.
        Column(
            modifier = Modifier.width(stepTheme.size.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(DotTopSpacing))
            showStepDot(step = step, stepTheme = stepTheme)
            if (!isLast) {
                // The connector takes all dot-column height left below the spacer and the dot,
                // including the stepSpacing gap in the text column, so the line spans down to the
                // edge of this row.
                Box(
                    modifier = Modifier
                        .width(stepTheme.connectorWidth.dp)
                        .weight(1f)
                        .background(lineGradient),
                )
            }
        }

        Spacer(modifier = Modifier.width(stepTheme.textSpacing.dp))

        // Text column.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A step with null text still draws its dot and connector, and the row's height then
            // comes from the dot column and any stepSpacing.
            step.text?.let { BackendText(
                Modifier.testTag("paywall_timeline_step_text"),
                it,
            ) }
            // Keep vertical rhythm between steps.
            if (!isLast) {
                Spacer(modifier = Modifier.height(stepTheme.stepSpacing.dp))
            }
        }
    }
}
