/*
 * Draws a full-width garland image from a URL at the top of its box. When isHelloQuestNow is true,
 * it drops the image from garlandHeight above its resting place over 3000 ms by feeding an
 * Animatable's value into the image's vertical offset. The effect restarts whenever the flag or
 * the URL changes, and onAnimationComplete reports the end of the drop.
 */
package app.mandir2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import kotlin.math.roundToInt

/**
 * This is the drop distance, converted to pixels for the starting offset.
 */
val garlandHeight = 260.dp

@Composable
fun showGarlandOverlay(
    garlandUrl: String,
    isHelloQuestNow: Boolean,
    onAnimationComplete: () -> Unit,
    modifier: Modifier
) {
    val offsetPx = with(LocalDensity.current) { garlandHeight.toPx() }
    // The initial value matches the effect's first snap, so the first frame already shows the
    // garland above its place rather than at rest.
    val animatable = remember { Animatable(if (isHelloQuestNow) -offsetPx else 0f) }

    LaunchedEffect(isHelloQuestNow, garlandUrl) {
        if (!isHelloQuestNow) {
            animatable.snapTo(0f)
            return@LaunchedEffect
        }
        // Start above the visible area, then let the garland drop into place; the callback runs
        // only if the 3000 ms drop finished.
        animatable.snapTo(-offsetPx)
        animatable.animateTo(0f, tween(3000))
        onAnimationComplete()
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("mandir_garland_overlay"),
        contentAlignment = Alignment.TopCenter
    ) {
        val context = LocalContext.current
        // The request is rebuilt only when the URL changes.
        val imageRequest = remember(garlandUrl) {
            ImageRequest.Builder(context)
                .data(garlandUrl)
                .crossfade(150)
                .build()
        }
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, animatable.value.roundToInt()) }
                .testTag("mandir_garland_overlay_image_model_image"),
            contentScale = ContentScale.FillWidth
        )
    }
}
