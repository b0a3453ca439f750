/*
 * Shows a timed modal message. MessageDialog dims the whole screen and centres a 300dp card
 * holding the message and a countdown bar, with a round close button at the card's top right.
 * DotsLayout lays a badge with sparkle dots over the card's top edge. One Animatable runs from 1
 * to 0 over dismissTimeMillis, then calls onDismiss, and its value also sizes the bar's overlay.
 * onDismiss is reached from the timer, from a tap on the dim backdrop and from the close button.
 */
package app.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.CloseIcon
import app.strings.Res
import app.strings.close
import app.theme.PujaTheme
import text.AppText
import org.jetbrains.compose.resources.stringResource

/**
 * Height in dp of the clear band left above the card, which the badge reaches into. The badge
 * circle spans y 12 to 68dp in DotsLayout, so with the card starting at 33dp it overlaps the card
 * by 35dp. The card's extra 40dp top padding starts the message at 73dp, just below the badge.
 */
private val rowHeight = 33f
/**
 * Sparkle positions and diameters are in dp, from the top-left of DotsLayout's 204 by 80dp box.
 * The first four end by x 60.7 (46.8 plus 13.9) and the last five start at x 132 or more, so all
 * of them stay clear of the badge circle, which spans x 70 to 126.
 */
private val dots =
    listOf(
        Sparkle(
            x = 12.5f,
            y = 16.4f,
            size = 8.75f,
            color = Color(4294946864L)
        ),
        Sparkle(
            x = 46.8f,
            y = 6.3f,
            size = 13.9f,
            color = Color(4294946864L)
        ),
        Sparkle(
            x = 22f,
            y = 32.4f,
            size = 25.4f,
            color = Color(4294957371L)
        ),
        Sparkle(
            x = 39.5f,
            y = 51.2f,
            size = 16.9f,
            color = Color(4294946864L)
        ),
        Sparkle(
            x = 132f,
            y = 0f,
            size = 25.4f,
            color = Color(4294957371L)
        ),
        Sparkle(
            x = 156.5f,
            y = 0f,
            size = 13.9f,
            color = Color(4294946864L)
        ),
        Sparkle(
            x = 149.5f,
            y = 18.5f,
            size = 16.9f,
            color = Color(4294946864L)
        ),
        Sparkle(
            x = 138f,
            y = 44.3f,
            size = 13.9f,
            color = Color(4294946864L)
        ),
        Sparkle(
            x = 164.2f,
            y = 45.5f,
            size = 8.75f,
            color = Color(4294946864L)
        )
    )

/**
 * Puts the sparkles and a 56dp round badge hosting content in a 204 by 80dp box; the caller's
 * modifier goes in front of that size, which is how MessageDialog aligns it.
 */
@Composable
fun DotsLayout(
    content: @Composable () -> Unit,
    modifier: Modifier
) {
    val colors = PujaTheme.colors
    // Children stack in order, sparkles first, then the badge. On the badge, shadow comes before
    // clip so the shadow is not cut off, and border comes after background so the ring is drawn
    // over the fill.
    Box(
        modifier = modifier.size(204.dp, 80.dp),
        content = {
            dots.forEach { dot ->
                Canvas(
                    modifier = Modifier
                        .offset(
                            x = dot.x.dp,
                            y = dot.y.dp
                        )
                        .size(dot.size.dp)
                ) {
                    // drawCircle with no radius or centre fills the Canvas, so each sparkle's
                    // diameter equals its size.
                    drawCircle(color = dot.color)
                }
            }
            Box(
                modifier = Modifier
                    .offset(
                        x = 70.dp,
                        y = 12.dp
                    )
                    .size(56.dp)
                    .shadow(
                        elevation = 2.dp,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .background(
                        color = colors.primaryColor
                    )
                    .border(
                        width = 2.dp,
                        color = colors.backgroundColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    )
}

/**
 * title, messageTag and subMessage are never shown; each only becomes a test tag, on the card, the
 * message and the close button. The card's children stack in declaration order, so DotsLayout,
 * which comes last, is drawn over the card and the close button. Its 204dp box starts 48dp in from
 * the card's left edge.
 */
@Composable
fun MessageDialog(
    message: String,
    onDismiss: () -> Unit,
    badge: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissTimeMillis: Int = 3000,
    title: String?,
    messageTag: String? = null,
    subMessage: String? = null
) {
    val colors = PujaTheme.colors
    // remember keeps one Animatable across recompositions, so reading progress.value, which
    // recomposes every frame, does not reset the timer.
    val progress =
        remember { Animatable(initialValue = 1f) }
    // Keyed on Unit, the effect starts once when the dialog enters composition, and a later change
    // to dismissTimeMillis does not restart it. If the dialog leaves composition first, the
    // coroutine is cancelled inside animateTo and this path never calls onDismiss.
    LaunchedEffect(Unit) {
        progress.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = dismissTimeMillis
            )
        )
        onDismiss()
    }
    // The backdrop fills the screen with 40% black and dismisses on tap with showIndication false.
    // Its MutableInteractionSource is remembered so it survives recomposition.
    Box(
        modifier = modifier
            .fillMaxSize(
                fraction = 1f
            )
            .background(
                color = Color.Black.copy(
                    alpha = 0.4f
                )
            )
            .debouncedClickable(
                interactionSource = remember { MutableInteractionSource() },
                showIndication = false,
                onClick = onDismiss
            ),
        contentAlignment =
        Alignment.Center,
        content = {
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .then(
                        title?.let {
                            // A null title leaves the chain unchanged by falling back to the empty
                            // Modifier; messageTag and subMessage use the same pattern.
                            Modifier.testTag(
                                tag = it
                            )
                        } ?: Modifier
                    ),
                content = {
                    Column(
                        modifier = Modifier
                            .padding(
                                top = rowHeight.dp
                            )
                            .fillMaxWidth(
                                fraction = 1f
                            )
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                color = colors.backgroundColor
                            )
                            .padding(
                                top = 40.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            space = 16.dp
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            AppText(
                                text = message,
                                style = { it.textLarge },
                                modifier = Modifier
                                    .width(252.dp)
                                    .then(
                                        messageTag?.let {
                                            Modifier.testTag(
                                                tag = it
                                            )
                                        } ?: Modifier
                                    ),
                                color = colors.textColor,
                                textAlign = TextAlign.Center
                            )
                            // Countdown bar: the overlay grows as the dismiss timer runs out
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(
                                        fraction = 1f
                                    )
                                    .height(6.dp)
                                    .background(
                                        Brush.horizontalGradient(
                                            listOf(
                                                PujaTheme.gradients.progressStart,
                                                PujaTheme.gradients.progressEnd
                                            )
                                        )
                                    )
                            ) {
                                // Width fraction is 1 minus progress. At the start it is 0 and the
                                // gradient shows in full; once the value has eased to 0.25 the
                                // overlay covers the left 75%; at 0 it covers the whole bar.
                                // Aligned CenterStart, it grows from the left.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.CenterStart)
                                        .fillMaxHeight(1f)
                                        .fillMaxWidth(1f - progress.value)
                                        .background(
                                            color = Color(0x331C1B1B)
                                        )
                                )
                            }
                        }
                    )
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                top = rowHeight.dp + 8.dp,
                                end = 12.dp
                            )
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(
                                color = Color.White
                            )
                            .then(
                                subMessage?.let {
                                    // Padding comes before size, so the 24dp circle sits 41dp
                                    // (rowHeight plus 8) below the box top, which is 8dp into the
                                    // card, and 12dp from its right edge.
                                    Modifier.testTag(
                                        tag = it
                                    )
                                } ?: Modifier
                            )
                            .debouncedClickable(
                                onClick = onDismiss
                            ),
                        contentAlignment =
                        Alignment.Center,
                        content = {
                            Icon(
                                imageVector = CloseIcon,
                                contentDescription = stringResource(Res.string.close),
                                modifier =
                                Modifier.size(16.dp),
                                tint =
                                colors.iconTint
                            )
                        }
                    )
                    DotsLayout(
                        content = badge,
                        modifier = Modifier.align(
                            alignment = Alignment.TopCenter
                        )
                    )
                }
            )
        }
    )
}
