/*
 * Builds composable lambdas to pass as slots: a decoration box for a text field and two story
 * backgrounds. Each captures its two strings, and the story variants use text as the image URL and
 * label as its content description. LocalSpacing and the theme are read when the lambda runs, so
 * they come from the composition that uses it. With the background, the artwork is first stretched
 * to fill the box, and the network image, clipped to StoryImageShape, is drawn over it.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import app.strings.Res
import app.strings.story_background
import app.story.StoryImageShape
import app.theme.LocalSpacing
import app.theme.PujaTheme
import app.ui.image.NetworkImage
import text.AppText
import org.jetbrains.compose.resources.painterResource

/** Decoration box of the mobile number field: shows the placeholder while [text] is empty. */
fun mobileNumberFieldDecoration(
    text: String,
    label: String
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(
        modifier = Modifier
            .fillMaxSize(1.0f)
            .padding(
                horizontal = LocalSpacing.current.horizontalPadding,
                vertical = LocalSpacing.current.verticalPadding
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // Only the length is checked, so a value of just spaces already hides the label.
        if (text.length == 0) {
            AppText(
                text = label,
                style = { it.titleMedium },
                modifier = Modifier.testTag("common_mobile_number_field_placeholder"),
                color = PujaTheme.colors.hintColor.copy(alpha = 0.5f)
            )
        }
        // Called after the label, so the field draws on top of it at the same CenterStart spot. A
        // decoration box must call innerTextField exactly once, whichever branch runs.
        innerTextField()
    }
}

/** Story content showing only the remote image. */
fun storyImageContent(
    text: String,
    label: String
): @Composable BoxScope.() -> Unit = {
    NetworkImage(
        url = text,
        contentDescription = label,
        modifier = Modifier.fillMaxSize(1.0f),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop
    )
}

/** Story content showing the remote image over the background artwork. */
fun storyImageWithBackgroundContent(
    text: String,
    label: String
): @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.story_background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(1.0f),
        contentScale = ContentScale.FillBounds
    )
    NetworkImage(
        url = text,
        contentDescription = label,
        modifier = Modifier
            .fillMaxSize(1.0f)
            .clip(StoryImageShape),
        contentScale = ContentScale.Crop
    )
}
