/*
 * Draws a header row across the top, below the status bar. The row has a back icon button at the
 * start, a title banner that takes the space between, and a menu icon button at the end. The
 * shared icon-button helper draws a fixed-size circular clickable box and adds the image only when
 * its URL isn't blank. A null header model therefore still gives two clickable but empty buttons
 * and a null title. Extra content sits in the same box as the menu button. Each part carries a
 * test tag.
 */
package app.live

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.puja.common.renderBanner
import app.strings.secondaryDescriptor
import app.strings.slotE10
import image.ImageHeader as imageHeader
import live.model.LiveHeaderData
import org.jetbrains.compose.resources.stringResource

/**
 * The clickable box and the image both use this size, so the touch area is the same as the icon.
 */
private val HEADER_ICON_SIZE = 24.dp

@Composable
internal fun renderAnimationTemplate(
    imageUrl: String,
    onClick: () -> Unit,
    contentDescription: String,
    buttonTag: String,
    iconTag: String,
) {
    // Remembered so the same source survives recomposition. With indication set to null, a press
    // shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(HEADER_ICON_SIZE)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .testTag(buttonTag),
        contentAlignment = Alignment.Center
    ) {
        // For a blank URL, the box keeps its size and stays clickable, but it draws nothing and
        // passes on no content description.
        if (imageUrl.isNotBlank()) {
            imageHeader(
                url = imageUrl,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(HEADER_ICON_SIZE)
                    .testTag(iconTag)
            )
        }
    }
}

@Composable
internal fun liveHeader(
    data: LiveHeaderData?,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Status-bar insets are applied first, and the 12dp padding is added inside them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(12.dp)
            .testTag("live_header_container"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderAnimationTemplate(
            imageUrl = data?.leadingIconUrl.orEmpty(),
            onClick = onBackClick,
            contentDescription = stringResource(secondaryDescriptor),
            buttonTag = "live_header_back_button",
            iconTag = "live_header_ic_back",
        )
        // The weight gives the title whatever width the two 24dp buttons leave, so a long title
        // shrinks instead of the buttons.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
        ) {
            renderBanner(
                text = data?.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("live_header_title")
            )
        }
        // Content is drawn after the button, so it lies on top of it, aligned to the top-start
        // corner by default.
        Box {
            renderAnimationTemplate(
                imageUrl = data?.trailingIconUrl.orEmpty(),
                onClick = onMenuClick,
                contentDescription = stringResource(slotE10),
                buttonTag = "live_header_menu_button",
                iconTag = "live_header_ic_menu",
            )
            content()
        }
    }
}
