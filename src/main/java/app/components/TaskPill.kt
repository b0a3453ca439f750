/*
 * Draws a rounded, clickable pill with a round icon, a title and subtitle, an optional trailing
 * control, an optional close button, a left-to-right progress fill and a red outline that fades
 * out once over three seconds. MandirTaskPill is the entry point; when showTimer is true it hands
 * off to TaskPillContent, a plainer pill with only icon and text. Both pills get their two text
 * lines from TaskPillText, which picks a styled TextComponent or wraps a plain string. The
 * top-level sizes and colors below are shared by all these composables.
 */
package app.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import image.ImageHeader
import text.StyledText
import app.theme.PillBorderColor
import app.navigation2.TextComponent
import app.mandir2.parseHexColor

val iconSize = 24.dp
val pillHeight = 36.dp
/**
 * Equal to pillHeight (36dp); it is the size of the animated media box and of the media itself.
 */
val playPauseOffset = pillHeight
val cornerTimerSize = 28.dp
/**
 * Used as the size of the close icon, not as an offset.
 */
val closeButtonOffset = 20.dp

val pillBackgroundColor = Color(0xB21C1B1B)
val equalizerColor = Color(0x801C1B1B) // Subtle background for equalizer
val borderWidth = 2.dp
val alertColor = Color(0xFFE53E3E)
/**
 * Caps the width of the title and subtitle in both pill variants, so long text is cut off by the
 * maxLines rule in TaskPillText instead of stretching the pill.
 */
val maxTextWidth = 120.dp

@Composable
fun MandirTaskPill(
    title: String,
    subtitle: String,
    icon: String?,
    titleStyle: TextComponent,
    subtitleStyle: TextComponent?,
    timerLabel: String?,
    timerSeconds: Int?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    isPlaying: Boolean?,
    onPlayPause: () -> Unit,
    onClose: (() -> Unit)? = null,
    progress: Float?,
    showEqualizer: Boolean = false,
    onTimerFinished: (() -> Unit)? = {},
    showTimer: Boolean = false,
    leadingStyle: TextComponent? = null,
    trailingStyle: TextComponent? = null,
    leadingText: String? = null,
    trailingText: String?,
    onTimerTick: (() -> Unit)?,
    backgroundBrush: Brush?
) {
    // timerSeconds is read as a corner radius in dp: 8 gives RoundedCornerShape(8.dp), while null
    // or a negative value gives CircleShape. The same shape clips the background and draws the
    // border, and the corner timer below derives its radius from the same value so its outline
    // matches.
    val shape = timerSeconds?.takeIf { it >= 0 }?.let { RoundedCornerShape(it.dp) } ?: CircleShape

    // Returns early with the simpler pill, which gets leadingStyle as its title, trailingStyle as
    // its subtitle and leadingText as its icon URL; progress, controls, close and the corner timer
    // are all skipped in this mode.
    if (showTimer) {
        TaskPillContent(
            modifier = modifier,
            onClick = onClick,
            title = leadingStyle,
            subtitle = trailingStyle,
            icon = leadingText,
            backgroundBrush = backgroundBrush,
            shape = shape
        )
        return
    }

    // timerLabel is parsed as a hex color for the progress fill; a null, blank or unparseable
    // label (one that gives Color.Unspecified) leaves this null, and then no fill is drawn even if
    // progress is set.
    val progressColor = timerLabel
        ?.takeIf { it.isNotBlank() }
        ?.let { parseHexColor(it) }
        ?.takeIf { it != Color.Unspecified }

    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .clip(shape)
                .then(if (backgroundBrush != null) Modifier.background(backgroundBrush) else Modifier)
                .border(1.dp, PillBorderColor, shape)
                .then(
                    if (onClick != null) {
                        // The interaction source is remembered so it stays the same object across
                        // recompositions while onClick stays non-null.
                        Modifier.debouncedClickable(remember { MutableInteractionSource() }, onClick = onClick)
                    } else {
                        Modifier
                    }
                )
                .testTag("common_mandir_task_pill_container")
        ) {
            // Progress Fill
            if (progress != null && progressColor != null) {
                // matchParentSize makes this layer as large as the pill without adding to the
                // pill's measured size; the fill is drawn before the Row, so the content sits on
                // top of it.
                Box(modifier = Modifier.matchParentSize()) {
                    // Fill width is the clamped fraction of the pill: progress 0.4 fills 40%, 1.7
                    // is clamped to 1 (full) and -0.2 to 0 (empty).
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress.coerceIn(0f, 1f))
                            .fillMaxHeight(1f)
                            .background(progressColor, RectangleShape)
                            .testTag("common_mandir_task_pill_progress_bar")
                    )
                }
            }

            // Inner content with padding
            Row(
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 6.dp,
                    end = if (isPlaying == null && onClose == null) 12.dp else 10.dp,
                    bottom = 6.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 36dp circle; the Box stacks its children in order, so the equalizer layer,
                // when present, is drawn over the icon image.
                Box(modifier = Modifier.size(pillHeight).clip(CircleShape)) {
                    // Icon
                    if (icon != null) {
                        ImageHeader(
                            url = icon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(pillHeight)
                                .testTag("common_mandir_task_pill_icon"),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Equalizer Icon
                    if (isPlaying == true) {
                        // Shown only when isPlaying is exactly true; false and null both leave the
                        // icon uncovered.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(equalizerColor, RectangleShape)
                                .testTag("common_mandir_task_pill_equalizer"),
                            contentAlignment = Alignment.Center
                        ) {
                            TaskPillEqualizer()
                        }
                    }
                }

                // Negative spacing pulls the subtitle 2dp up into the title's line box to keep the
                // two lines tight inside the pill.
                Column(verticalArrangement = Arrangement.spacedBy((-2).dp)) {
                    TaskPillText(
                        component = titleStyle,
                        text = title,
                        style = "font12SemiBold",
                        modifier = Modifier
                            .widthIn(max = maxTextWidth)
                            .testTag("common_mandir_task_pill_title")
                    )
                    TaskPillText(
                        component = subtitleStyle,
                        text = subtitle,
                        style = "font10Medium",
                        modifier = Modifier
                            .widthIn(max = maxTextWidth)
                            .testTag("common_mandir_task_pill_subtitle")
                    )
                }

                // Play/Pause Icon
                if (trailingText != null) {
                    // Keyed on trailingText, so a new media URL resets the flag to false; each
                    // click on the media flips it.
                    val isMediaPlaying = remember(trailingText) { mutableStateOf(false) }
                    // Remembered so the media's click keeps the same lambda instance until the
                    // state holder or onTimerTick changes.
                    val togglePlayback: () -> Unit = remember(isMediaPlaying, onTimerTick) {
                        {
                            isMediaPlaying.value = !isMediaPlaying.value
                            // onTimerTick is invoked on every media click, after the flag has been
                            // flipped.
                            onTimerTick?.invoke()
                        }
                    }
                    // trailingText wins over isPlaying: when both are non-null, only the animated
                    // media is shown and onPlayPause is never wired up.
                    Box(
                        modifier = Modifier
                            .size(playPauseOffset)
                            .padding(start = 6.dp)
                            .testTag("common_mandir_task_pill_play_pause_button"),
                        contentAlignment = Alignment.Center
                    ) {
                        AnimatedMedia(
                            trailingText,
                            null,
                            Modifier.size(playPauseOffset).debouncedClickable(onClick = togglePlayback),
                            ContentScale.Fit,
                        )
                    }
                } else if (isPlaying != null) {
                    // Reached only when trailingText is null and isPlaying is non-null; a null
                    // isPlaying hides the control and also widens the Row's end padding to 12dp
                    // when there is no close button either.
                    Box(
                        modifier = Modifier
                            .size(cornerTimerSize)
                            .padding(start = 6.dp)
                            .debouncedClickable(remember { MutableInteractionSource() }, onClick = onPlayPause)
                            .testTag("common_mandir_task_pill_play_pause_button"),
                        contentAlignment = Alignment.Center
                    ) {
                        // Color.Unspecified leaves the vector's own colors untinted.
                        Icon(
                            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier.size(cornerTimerSize),
                            tint = Color.Unspecified
                        )
                    }
                }

                // Close Button
                if (onClose != null) {
                    // The 6dp padding sits inside the clickable area, so the tap target is the
                    // 20dp icon plus 6dp on each side.
                    Box(
                        modifier = Modifier
                            .padding(6.dp)
                            .debouncedClickable(remember { MutableInteractionSource() }, onClick = onClose)
                            .testTag("common_mandir_task_pill_close_button"),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            modifier = Modifier
                                .size(closeButtonOffset)
                                .testTag("common_mandir_task_pill_ic_close"),
                            tint = pillBackgroundColor
                        )
                    }
                }
            }
        }

        // Corner timer drawn over the whole pill
        if (showEqualizer) {
            // The target starts at 0 and the effect sets it to 1 after the first composition, so
            // animateFloatAsState animates 0 to 1 instead of starting at 1. Both are keyed on
            // showEqualizer; when it turns false this block leaves composition, and turning it
            // true again creates fresh state and replays the animation.
            val timerTarget = remember(showEqualizer) { mutableStateOf(0f) }
            LaunchedEffect(showEqualizer) {
                timerTarget.value = 1f
            }
            // Runs linearly over 3000ms; the finishedListener calls onTimerFinished once the value
            // settles at 1.
            val timerProgress = animateFloatAsState(
                targetValue = timerTarget.value,
                animationSpec = tween(durationMillis = 3000, easing = LinearEasing),
                label = "mandirTaskPillCornerTimer",
                finishedListener = { onTimerFinished?.invoke() }
            )
            // Converts the same timerSeconds-as-dp radius to pixels; when it is null or negative,
            // the draw falls back to half the height, which matches the capsule that CircleShape
            // gives a pill wider than it is tall.
            val cornerRadiusPx = timerSeconds?.takeIf { it >= 0 }?.let { radius ->
                with(LocalDensity.current) { radius.dp.toPx() }
            }
            // The outline fades as the animation runs: at 1500ms the value is 0.5, so alpha is
            // 0.5. At 1 the Canvas is removed rather than drawn fully transparent.
            if (timerProgress.value < 1f) {
                Canvas(
                    modifier = Modifier
                        .matchParentSize()
                        .testTag("common_mandir_task_pill_corner_timer"),
                    onDraw = {
                        drawRoundRect(
                            color = alertColor,
                            cornerRadius = CornerRadius(cornerRadiusPx ?: (size.height / 2f)),
                            style = Stroke(width = borderWidth.toPx()),
                            alpha = 1f - timerProgress.value
                        )
                    }
                )
            }
        }
    }
}

/**
 * Renders nothing if neither the component nor the plain text has visible characters; the style
 * string is used only when it wraps plain text.
 */
@Composable
fun TaskPillText(
    component: TextComponent?,
    text: String? = null,
    style: String? = null,
    modifier: Modifier
) {
    // Prefer the given component; otherwise build one from the plain text
    val resolved = component?.takeIf { it.text.isNotBlank() }
        ?: text?.takeIf { it.isNotBlank() }?.let { TextComponent(it, style) }
        ?: return
    // Int.MAX_VALUE is treated as "no limit set" and replaced by one line; any other value is
    // kept, so a component with maxLines 2 wraps to two lines.
    val maxLines = resolved.maxLines.takeIf { it != Int.MAX_VALUE } ?: 1

    StyledText(
        modifier = modifier,
        textComponent = resolved,
        maxLines = maxLines
    )
}

/**
 * A stripped pill with only an icon and two text lines and a fixed 12dp end padding. It is used
 * when showTimer is true, and MandirTaskPill passes its own shape and click handler through.
 */
@Composable
fun TaskPillContent(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    title: TextComponent?,
    subtitle: TextComponent?,
    icon: String?,
    backgroundBrush: Brush?,
    shape: Shape
) {
    Box(
        modifier = modifier
            .clip(shape)
            .then(if (backgroundBrush != null) Modifier.background(backgroundBrush) else Modifier)
            .border(1.dp, PillBorderColor, shape)
            .then(
                if (onClick != null) {
                    Modifier.debouncedClickable(remember { MutableInteractionSource() }, onClick = onClick)
                } else {
                    Modifier
                }
            )
            .testTag("common_mandir_task_pill_container")
    ) {
        // Inner content with padding
        Row(
            modifier = Modifier.padding(start = 4.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            if (!icon.isNullOrBlank()) {
                // Unlike the main pill, a blank icon URL is skipped as well as a null one, and the
                // icon is clipped directly because there is no wrapping circle.
                ImageHeader(
                    url = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(pillHeight)
                        .clip(CircleShape)
                        .testTag("common_mandir_task_pill_icon"),
                    contentScale = ContentScale.Crop
                )
            }

            // Default spacing here, not the -2dp overlap used in the main pill, so this variant's
            // lines sit slightly farther apart.
            Column {
                // Title
                TaskPillText(
                    component = title,
                    modifier = Modifier
                        .widthIn(max = maxTextWidth)
                        .testTag("common_mandir_task_pill_title")
                )
                // Only the component is passed, so a null or blank subtitle component renders
                // nothing rather than falling back to plain text.
                TaskPillText(
                    component = subtitle,
                    modifier = Modifier
                        .widthIn(max = maxTextWidth)
                        .testTag("common_mandir_task_pill_subtitle")
                )
            }
        }
    }
}

// The equalizer art stands nowhere in the tree: Material's GraphicEq icon stands in for it.
@Composable
fun TaskPillEqualizer(size: Dp = iconSize) {
    // White at the default 24dp, centered on the 36dp dark overlay that covers the icon while
    // playing.
    Icon(
        imageVector = Icons.Filled.GraphicEq,
        contentDescription = null,
        modifier = Modifier.size(size),
        tint = Color.White
    )
}
