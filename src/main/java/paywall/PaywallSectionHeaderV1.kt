package paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import image.RemoteImage
import app.components.MediaComponent
import text.TextComponentContent
import paywall.model.SectionHeaderWidgetV1

/**
 * Paywall section header with optional leading and trailing icons around the title.
 */
object PaywallSectionHeaderV1 {

	@Composable
	fun sectionHeaderLabel(
		media: MediaComponent,
		contentDescription: String
	) {
		// A null image URL draws nothing, and no space is reserved for it.
		val text = media.url ?: return
		// Width prefers width and height prefers height; each falls back to the other, then to the default size
		val width = (media.width ?: media.height)?.dp ?: SECTION_HEADER_SPACING
		val height = (media.height ?: media.width)?.dp ?: SECTION_HEADER_SPACING

		RemoteImage(
			text,
			Modifier
				.size(width, height)
				.testTag(contentDescription),
			contentScale = ContentScale.Fit
		)
	}

	@Composable
	fun sectionHeaderV1Content(
		widget: SectionHeaderWidgetV1,
		modifier: Modifier
	) {
		// Blank or missing URLs count as no icon, matching the early return in sectionHeaderLabel.
		val leadingIcon = widget.iconLeading?.takeIf { it.url.isNullOrBlank().not() }
		val trailingIcon = widget.iconTrailing?.takeIf { it.url.isNullOrBlank().not() }

		// Both icon slots take the width of the wider icon so the title stays centred
		val leadingWidth = if (leadingIcon != null) {
			(leadingIcon.width ?: leadingIcon.height)?.dp ?: SECTION_HEADER_SPACING
		} else {
			0.dp
		}
		val trailingWidth = if (trailingIcon != null) {
			(trailingIcon.width ?: trailingIcon.height)?.dp ?: SECTION_HEADER_SPACING
		} else {
			0.dp
		}
		// For example, a 24dp leading icon and no trailing icon still reserves 24dp on both sides,
		// keeping the title centred.
		val slotWidth = maxOf(leadingWidth, trailingWidth)

		Row(
			modifier = modifier
				.fillMaxWidth()
				.testTag("paywall_section_header_v1_container"),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(widget.padding.dp)
		) {
			// Slots are skipped only when neither icon exists. Otherwise both slots are drawn,
			// even if one is empty.
			if (slotWidth > 0.dp) {
				// CenterEnd keeps a narrower leading icon against the title. The trailing slot
				// below mirrors this with CenterStart.
				Box(
					modifier = Modifier.width(slotWidth),
					contentAlignment = Alignment.CenterEnd
				) {
					// Draw leading icon if present (contentDescription routed via testTag)
					if (leadingIcon != null) {
						sectionHeaderLabel(
							media = leadingIcon,
							contentDescription = "paywall_section_header_v1_icon_leading"
						)
					}
				}
			}

			// Draw section title
			widget.title?.let { title ->
				TextComponentContent(
					modifier = Modifier
						.weight(1f, fill = false)
						.testTag("paywall_section_header_v1_title"),
					textComponent = title
				)
			}

			if (slotWidth > 0.dp) {
				Box(
					modifier = Modifier.width(slotWidth),
					contentAlignment = Alignment.CenterStart
				) {
					// Draw trailing icon if present (contentDescription routed via testTag)
					if (trailingIcon != null) {
						sectionHeaderLabel(
							media = trailingIcon,
							contentDescription = "paywall_section_header_v1_icon_trailing"
						)
					}
				}
			}
		}
	}

	val SECTION_HEADER_SPACING = 16.dp
}
