/*
 * Renders a paywall section header as a row with an optional title between two gradient lines that
 * fade away from it. sectionHeader takes the title from widget.i and the line settings from
 * widget.j. When a divider is set, it draws a line on each side of the title through
 * drawGradientDivider, parsing divider.a as the colour and using divider.b as the thickness.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import colors.parseColor
import widgets.PmNudgePayload
import widgets.L2PujaInclusionItemPayload
import app.navigation2.TextComponent
import ui.ImageCard

/**
 * Paywall section header: a title with optional gradient dividers on both sides.
 */
object PaywallSectionHeaderUtils {

	/**
	 * weight sets the line thickness as its height in dp, and the width comes from the caller's
	 * modifier. Example: a left-side red line runs from transparent at its outer end to solid red
	 * next to the title.
	 */
	@Composable
	fun drawGradientDivider(
		color: Color,
		weight: Float,
		isLeftSide: Boolean,
		modifier: Modifier
	) {
		// The left divider fades in towards the title, the right one fades out from it
		val brush = if (isLeftSide) {
			Brush.horizontalGradient(listOf(color.copy(alpha = 0f), color))
		} else {
			Brush.horizontalGradient(listOf(color, color.copy(alpha = 0f)))
		}
		Box(
			modifier = modifier
				.height(weight.dp)
				.background(brush)
		)
	}

	@Composable
	fun sectionHeader(widget: PmNudgePayload, modifier: Modifier) {
		val divider: L2PujaInclusionItemPayload? = widget.j
		val title: TextComponent? = widget.i

		Row(
			modifier = modifier
				.fillMaxWidth()
				.testTag("paywall_section_header_container"),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Draw left divider if present
			if (divider != null) {
				// Both lines use weight 1f, so after the title and spacers are measured, they
				// split the remaining width equally.
				drawGradientDivider(
					color = parseColor(divider.a),
					weight = divider.b,
					isLeftSide = true,
					modifier = Modifier.weight(1f)
				)
				// The widget.k dp gap exists only when there is a divider. Without one, no spacer
				// is drawn beside the title.
				Spacer(modifier = Modifier.width(widget.k.dp))
			}

			// Draw section title
			if (title != null) {
				ImageCard.RichText(
					modifier = Modifier
						.testTag("paywall_section_header_title"),
					titleFontSize = null,
					titleFontWeight = null,
					titleLinesmax = null,
					title = title
				)
			}

			// Draw right divider if present
			if (divider != null) {
				Spacer(modifier = Modifier.width(widget.k.dp))
				drawGradientDivider(
					color = parseColor(divider.a),
					weight = divider.b,
					isLeftSide = false,
					modifier = Modifier.weight(1f)
				)
			}
		}
	}
}
