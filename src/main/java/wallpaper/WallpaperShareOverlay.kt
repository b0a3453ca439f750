/*
 * Builds a share overlay as a full-width row. The left side shows the app icon and two localized
 * lines. The right side shows the current profile's name, an optional bio and an optional avatar.
 * The row records its own drawing into a caller-supplied GraphicsLayer, so the caller can capture
 * the overlay as an image. onAvatarReady fires when the remote avatar loads, or during composition
 * when there is no avatar URL. Two top-level composable lambda instances are also defined here.
 */
package wallpaper

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.work2.IconRenderer
import composables.ComposableBlocks
import images.ImageHeader
import net.norvilor.ThemeLocals
import org.jetbrains.compose.resources.StringResource
import app.strings.LazyAssets
import app.strings.LocalizedStrings
import app.strings.PrimaryDescriptors
import app.ui6.DownloadStateHolder
import app.theme.ThemeHolder
import app.puja.common.PujaUiUtils
import typography.scaledSp

/**
 * As top-level vals, these lambda instances are created once and reused by every composition that
 * references them.
 */
val enterSpec: ComposableLambda = composableLambdaInstance(-1392016813, false, ComposableBlocks(18))

val exitSpec: ComposableLambda = composableLambdaInstance(889072582, false, ComposableBlocks(19))

@Composable
fun ShareOverlay(
    graphicsLayer: androidx.compose.ui.graphics.layer.GraphicsLayer,
    onAvatarReady: () -> Unit,
    modifier: Modifier,
) {
    // collectAsState makes the overlay recompose whenever profileInfo emits. A null profile gives
    // an empty name and no bio or avatar.
    val userInfo by DownloadStateHolder.profileInfo.collectAsState()
    // Background and drawWithContent come before padding, so both the fill and the recorded layer
    // cover the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("wallpaper_share_overlay_container")
            .background((ThemeLocals.localTheme.current as ThemeHolder).colors.overlayBackground)
            .drawWithContent {
                // Records the overlay into the layer so it can be captured for sharing
                graphicsLayer.record { this@drawWithContent.drawContent() }
                // drawWithContent replaces default drawing, so without drawLayer the overlay would
                // be recorded but not shown on screen.
                drawLayer(graphicsLayer)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With SpaceBetween in the outer row, this branding group sits at the start edge and the
        // profile group at the end edge.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = IconRenderer.painter(LazyAssets.tertiaryAsset),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .testTag("wallpaper_shareable_wallpaper_overlay_launcher_image"),
            )
            Spacer(Modifier.width(10.dp))
            Column {
                PujaUiUtils.StyledText(
                    text = StringResource.resolve(PrimaryDescriptors.primaryDescriptor),
                    fontSize = 14.scaledSp,
                )
                PujaUiUtils.StyledText(
                    text = StringResource.resolve(LocalizedStrings.overlaySubtitle.value),
                    fontSize = 10.scaledSp,
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(horizontalAlignment = Alignment.End) {
                PujaUiUtils.StyledText(
                    text = userInfo?.fullName?.takeIf { it.isNotBlank() } ?: "",
                    fontSize = 14.scaledSp,
                )
                val bio = userInfo?.bio
                // The bio line is left out entirely when the bio is null or blank, not shown
                // empty.
                if (!bio.isNullOrBlank()) {
                    PujaUiUtils.StyledText(
                        text = bio,
                        fontSize = 10.scaledSp,
                    )
                }
            }
            Spacer(Modifier.width(10.dp))
            val avatarUrl = userInfo?.imageUrl
            // onAvatarReady is called in the image's onSuccess callback, so it runs only after a
            // successful load.
            if (!avatarUrl.isNullOrBlank()) {
                ImageHeader.RemoteImage(
                    imageUrl = avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .testTag("wallpaper_shareable_wallpaper_overlay_image"),
                    onSuccess = { onAvatarReady() },
                    contentScale = ContentScale.Crop,
                )
            } else {
                // With no avatar URL, the callback runs directly in the composable body, so it
                // runs again on every recomposition that takes this branch.
                onAvatarReady()
            }
        }
    }
}
