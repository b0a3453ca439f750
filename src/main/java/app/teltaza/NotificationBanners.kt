/*
 * Draws an in-app notification as a tappable banner that slides down and fades in from the top,
 * then slides back up when it goes away. dismissableBanner owns visibility and the exit animation
 * and picks a layout: a positive coinsEarned selects coinRewardBanner, anything else selects
 * defaultBanner. Both layouts share the colour and rounded shape, show the body or else the title
 * in at most two lines, and pass the whole notification to onTap on click.
 */
package app.teltaza

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.notification3.InAppNotification
import image.RemoteImage as UrlImage
import app.ui.modifier.appClickable
import text.AppText
import icons.coinImage
import coil3.compose.AsyncImage

/**
 * ARGB value whose alpha byte F2 makes the banner background about 95% opaque.
 */
val bannerColor = Color(0xF2221801)

val bannerShape = RoundedCornerShape(12.dp)

/**
 * Colour of the amount text when coins are deducted.
 */
val negativeColor = Color(0xFFDC5A61)

/**
 * Outline of the white icon circle in the coin banner.
 */
val borderColor = Color(0xFFF3F4F6)

@Composable
fun coinRewardBanner(notification: InAppNotification, onTap: (InAppNotification) -> Unit) {
    // isDeduction sets both sign and colour: a deduction of 50 reads "-50" in negativeColor, an
    // award reads "+50" in white; coinsEarned itself is printed unchanged.
    val prefix = if (notification.isDeduction) "-" else "+"

    val coinColor = if (notification.isDeduction) negativeColor else Color.White
    // The first padding comes before clip, so it acts as a margin outside the rounded, clickable
    // background, while the last padding sits inside the click area around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 12.dp)
            .clip(bannerShape)
            .background(bannerColor)
            .testTag("notifications_banner_coin_reward")
            .appClickable(onClick = { onTap(notification) })
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = "$prefix${notification.coinsEarned}",
                style = { it.title },
                modifier = Modifier.testTag("notifications_coin_reward_banner_sign_amount"),
                color = coinColor,
            )
            Image(
                imageVector = coinImage,
                contentDescription = null,
                modifier = Modifier.size(16.dp).testTag("notifications_coin_reward_banner_image"),
            )
        }

        // weight(1f) gives the text only the width left after the amount and the icon, so long
        // text is cut with an ellipsis after two lines rather than pushing the icon off.
        AppText(
            text = notification.body.ifEmpty { notification.title },
            style = { it.body2 },
            modifier = Modifier.weight(1f).testTag("notifications_coin_reward_banner_title"),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // a blank icon URL is treated as no icon
        val iconUrl = notification.iconUrl?.takeIf { it.isNotBlank() }
        if (iconUrl != null) {
            // 36 dp minus 6 dp padding on each side leaves 24 dp, the size given to the image.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .border(1.dp, borderColor, CircleShape)
                    .padding(6.dp),
                contentAlignment = Alignment.Center,
            ) {
                UrlImage(
                    url = iconUrl,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@Composable
fun defaultBanner(notification: InAppNotification, onTap: (InAppNotification) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(bannerShape)
            .background(bannerColor)
            .testTag("notifications_banner_default")
            .appClickable(onClick = { onTap(notification) })
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = notification.body.ifEmpty { notification.title },
            style = { it.body2 },
            modifier = Modifier.weight(1f).testTag("notifications_default_banner_title"),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // Here only null hides the image; an empty or blank imageUrl still draws the white circle
        // and passes the string to AsyncImage.
        if (notification.imageUrl != null) {
            // No padding here, so the 24 dp image is centred in the 36 dp circle by
            // contentAlignment.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                AsyncImage(
                    model = notification.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).testTag("notifications_default_banner_image"),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@Composable
fun dismissableBanner(
    notification: InAppNotification?,
    onDismiss: () -> Unit,
    onTap: (InAppNotification) -> Unit,
    modifier: Modifier,
) {
    // remember keeps the last non-null notification across recompositions, and the next line
    // refreshes it during composition whenever a new one arrives.
    val lastShown = remember { mutableStateOf(notification) }
    if (notification != null) lastShown.value = notification
    // The offset lambdas receive the content height, so -it moves the banner by its full height
    // above its place on enter and on exit.
    AnimatedVisibility(
        visible = notification != null,
        modifier = modifier.testTag("notifications_banner_root"),
        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
    ) {
        // Inside AnimatedVisibility the content can still be composed during the exit animation
        // after notification turns null, so the last shown notification is drawn until it ends.
        val shown = notification ?: lastShown.value
        if (shown != null) {
            // A coinsEarned of zero or less uses the default layout even when isDeduction is true.
            if (shown.coinsEarned > 0) coinRewardBanner(shown, onTap)
            else defaultBanner(shown, onTap)
        }
    }
}
