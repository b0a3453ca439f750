/*
 * Builds the controls drawn over a playing reel: a scrolling row of prompt chips, a theme card, a
 * play button, a column of reaction counters, a seek bar with elapsed and remaining times, and a
 * top bar with back, fullscreen and mute toggles. None of these composables changes playback or
 * reel data itself; each reports user actions through its callbacks, such as onPromptClick,
 * onReactionClick, onSeek and onToggleMute, and the caller acts on them. The only remembered state
 * is local UI state. SeekBar keeps its own drag value so the thumb follows the finger, and it
 * calls onSeek only when the drag ends. ReactionItem records its icon's center in root coordinates
 * and passes it along with the reaction.
 */
package app.reel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import app.reels.ReelPrompt as PromptData
import app.reels.Reel
import app.reels.ReelReaction
import app.reels.ThemeData
import app.strings.Res
import app.strings.icBack
import app.strings.icExitFullscreen
import app.strings.icFullscreen
import app.strings.icHeart
import app.strings.icOm
import app.strings.icPlay
import app.strings.icPray
import app.strings.icShare
import app.strings.icThemeIcon
import app.strings.icVolumeOff
import app.strings.icVolumeOn
import app.strings.reelPlay
import app.strings.share
import app.strings.statusShareSuccess
import app.strings.storiesLikeLabel
import app.strings.storiesOmLabel
import app.strings.storiesPrayLabel
import app.strings.videoExitFullscreen
import app.theme.LocalAppColors
import colors.parseHexColor
import modifiers.appClickable
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.*
import richtext.ThemedText
import theme.Black
import theme.PromptTextColor
import theme.White
import text.AppText

/**
 * Compose components for the reels player overlay: playback controls,
 * reaction buttons, theme card and prompt chips.
 */

/** Formats a position in milliseconds as m:ss. */
private fun formatTime(timeMs: Long): String {
    // Negative positions clamp to 0:00, and integer division drops the leftover milliseconds, so
    // 125999 ms becomes 125 s and then "2:05". Minutes never roll over into hours, so 3723000 ms
    // shows as "62:03".
    val seconds = (timeMs / 1000).coerceAtLeast(0)
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return "$minutes:${remainingSeconds.toString().padStart(2, '0')}"
}

/**
 * Shows each prompt as a single-line pill chip in list order and passes the tapped prompt object
 * back unchanged. A prompt with null text becomes an empty chip, and an empty list gives an empty
 * row.
 */
@Composable
fun PromptList(
    prompts: ArrayList<PromptData>,
    onPromptClick: (PromptData) -> Unit,
    horizontalPadding: Dp,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            // Widens the scrolling row past the parent's horizontal padding so chips scroll edge to edge
            .layout { measurable, constraints ->
                val extra = (horizontalPadding * 2).roundToPx()
                // constraints.offset adds extra to both the min and max width, so the scroll
                // viewport is measured wider than the parent allows. The reported width subtracts
                // it again, so the parent still sees its own size. Placing at -extra/2 makes the
                // row overhang one padding on each side. Example: with 16dp padding at density 2,
                // extra is 64px, a 300px slot measures the row at 364px, reports 300px and places
                // it at x = -32.
                val placeable = measurable.measure(constraints.offset(horizontal = extra))
                layout(placeable.width - extra, placeable.height) {
                    placeable.place(-extra / 2, 0)
                }
            }
            .horizontalScroll(rememberScrollState())
            .padding(PaddingValues(horizontal = horizontalPadding)),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Because the padding after horizontalScroll sits inside the scrolling content, the first
        // and last chips line up with the parent's inset at rest but can scroll out to the screen
        // edge.
        prompts.forEach { prompt ->
            val label = prompt.text ?: ""
            val shape = CircleShape
            AppText(
                text = label,
                style = { it.copy(fontSize = 13.sp) },
                modifier = Modifier
                    .background(LocalAppColors.current.chip.background, shape)
                    .border(1.dp, White.copy(alpha = 0.2f), shape)
                    .appClickable(onClick = { onPromptClick(prompt) })
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                color = PromptTextColor,
                maxLines = 1
            )
        }
    }
}

/** Single-line centered white label. */
@Composable
private fun PromptLabel(label: String, style: (TextStyle) -> TextStyle) {
    // Shared by reaction counts and the share caption; maxLines = 1 keeps long counts from pushing
    // the column taller.
    AppText(
        text = label,
        style = style,
        color = White,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * Lays out a 40dp-high tappable card with the subtitle text and an optional theme icon. When
 * hidden it returns before emitting anything, so the caller gets no empty slot.
 */
@Composable
fun ReelThemeCard(themeData: ThemeData, onClick: () -> Unit) {
    val subtitle = themeData.subtitle
    val titleStyle = themeData.titleStyle
    val subtitleText = subtitle?.text ?: ""

    // The icon is shown unless an icon entry is present with a blank value
    val showIcon = !(titleStyle != null && titleStyle.icon.isBlank())

    // Hide card when disabled, or when there is neither text nor icon
    if (!themeData.enabled || subtitleText.isBlank() && !showIcon) return

    // Only the kind "prefix" puts the icon before the text; any other kind, or a null titleStyle,
    // puts it after. Example: titleStyle null gives showIcon true and isPrefix false, so the icon
    // trails the subtitle.
    val isPrefix = titleStyle?.kind == "prefix"

    val shape = RoundedCornerShape(8.dp)
    val fallbackColor = White.copy(alpha = 0.2f)
    // A Color.Unspecified result from parseHexColor is treated as unusable, and the card falls
    // back to 20% white; the border color below uses the same fallback.
    var backgroundColor = parseHexColor(themeData.backgroundColor)
    if (backgroundColor == Color.Unspecified) {
        backgroundColor = fallbackColor
    }
    val parsedBorderColor = parseHexColor(themeData.borderColor)
    val borderColor = if (parsedBorderColor != Color.Unspecified) parsedBorderColor else fallbackColor

    Row(
        modifier = Modifier
            .height(40.dp)
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .appClickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showIcon && isPrefix) {
            // This branch and the one after the text are mutually exclusive on isPrefix, so the
            // icon is drawn at most once.
            LoadingIndicator()
        }
        ThemedText(
            text = subtitleText,
            textTheme = themeData.subtitle,
            style = { it.copy(fontSize = 12.sp) },
            color = White,
            maxLines = 1
        )
        if (showIcon && !isPrefix) {
            LoadingIndicator()
        }
    }
}

@Composable
private fun LoadingIndicator() {
    // A decorative theme icon with no content description, so accessibility services skip it.
    Image(painterResource(Res.drawable.icThemeIcon), contentDescription = null)
}

/** Round translucent icon button shown over the reel. */
@Composable
fun ActionIconButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so its positioning applies before the fixed
    // 64dp size and the click area.
    val shape = CircleShape
    Box(
        modifier = modifier
            .size(64.dp)
            .background(Black.copy(alpha = 0.7f), shape)
            .border(2.667.dp, White.copy(alpha = 0.3f), shape)
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(Res.drawable.icPlay),
            contentDescription = stringResource(Res.string.reelPlay)
        )
    }
}

/** Reaction item: round icon with its count below. Reports the icon's center on click. */
@Composable
private fun ReactionItem(
    icon: DrawableResource,
    contentDescription: String,
    count: String,
    onClick: (Offset?) -> Unit,
    spacing: Dp = 0.dp
) {
    // Starts as null until the icon box is first laid out, so a click before that reports null.
    // onGloballyPositioned rewrites it whenever the box moves, which keeps the reported center
    // current as the overlay scrolls or resizes.
    val anchor = remember { mutableStateOf<Offset?>(null) }
    Column(
        modifier = Modifier.appClickable(onClick = { onClick(anchor.value) }),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(Black.copy(alpha = 0.6f), CircleShape)
                .onGloballyPositioned { anchor.value = it.boundsInRoot().center },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp)
            )
        }
        // A blank count, including the "" that callers pass when stats are missing, hides the
        // label entirely instead of showing an empty line.
        if (count.isNotBlank()) {
            PromptLabel(count, style = { it.copy(fontSize = 12.sp) })
        }
    }
}

/** Reaction column for a reel: om, heart, pray and share. */
@Composable
fun ReelActions(
    reel: Reel,
    onReactionClick: (ReelReaction, Offset?) -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With null stats, every count falls back to "", so each reaction shows only its icon.
        val stats = reel.stats
        ReactionItem(
            Res.drawable.icOm,
            stringResource(Res.string.storiesOmLabel),
            stats?.omReaction?.count ?: "",
            { onReactionClick(ReelReaction.OM, it) }
        )
        ReactionItem(
            Res.drawable.icHeart,
            stringResource(Res.string.storiesLikeLabel),
            stats?.heartReaction?.count ?: "",
            { onReactionClick(ReelReaction.HEART, it) }
        )
        // The negative spacing pulls the pray count 4dp up toward its icon, overlapping the gap
        // that the other items leave at 0dp.
        ReactionItem(
            Res.drawable.icPray,
            stringResource(Res.string.storiesPrayLabel),
            stats?.prayReaction?.count ?: "",
            { onReactionClick(ReelReaction.PRAY, it) },
            spacing = (-4).dp
        )
        // Share is built inline rather than as a ReactionItem, so it has no circular backdrop and
        // reports no position. It shows its optional count and then a fixed "share" caption.
        Column(
            modifier = Modifier.appClickable(onClick = onShareClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(Res.drawable.icShare),
                contentDescription = stringResource(Res.string.statusShareSuccess)
            )
            val shareCount = stats?.shareReaction?.count ?: ""
            if (shareCount.isNotBlank()) {
                PromptLabel(shareCount, style = { it.copy(fontSize = 12.sp) })
            }
            PromptLabel(stringResource(Res.string.share), style = { it.copy(fontSize = 12.sp) })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeekBar(currentPosition: Long, duration: Long, onSeek: (Long) -> Unit) {
    // isDragging decides whether the slider and time labels follow the finger (dragProgress) or
    // the caller's currentPosition. Both values survive recomposition while the player keeps
    // pushing new positions.
    val isDragging = remember { mutableStateOf(false) }
    val dragProgress = remember { mutableFloatStateOf(0f) }
    // A zero or negative duration yields 0 instead of dividing by zero, and coerceIn pins
    // overshooting positions at full. Example: 30000 of 120000 ms gives 0.25.
    val progress = if (duration > 0) (currentPosition.toFloat() / duration).coerceIn(0f, 1f) else 0f
    // During a drag the label comes from the drag fraction. For example, 0.5 × 120000 gives 60000
    // ms, shown as "1:00" elapsed and "-1:00" remaining.
    val displayPosition = if (isDragging.value) (dragProgress.floatValue * duration).toLong() else currentPosition

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // onValueChange only updates local state, so dragging seeks nothing. onValueChangeFinished
        // sends the final fraction times duration to onSeek and then clears the flag, after which
        // the slider shows currentPosition again.
        Slider(
            value = if (isDragging.value) dragProgress.floatValue else progress,
            onValueChange = {
                isDragging.value = true
                dragProgress.floatValue = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                // Centers the slider vertically inside the reduced height
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
                    // The slider is measured with unbounded height, so it keeps its natural size,
                    // but the layout reports only the 12dp slot. The negative y offset centers the
                    // overflow above and below. Example: a 44px slider in a 24px slot is placed at
                    // y = -10.
                    layout(placeable.width, constraints.maxHeight) {
                        placeable.place(0, (constraints.maxHeight - placeable.height) / 2)
                    }
                },
            onValueChangeFinished = {
                onSeek((dragProgress.floatValue * duration).toLong())
                isDragging.value = false
            },
            thumb = {
                Box(Modifier.size(12.dp).background(White, CircleShape))
            },
            track = { sliderState ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(White.copy(alpha = 0.3f), CircleShape)
                ) {
                    // The slider's default range is 0 to 1, so sliderState.value is already a
                    // fraction and fills that share of the 2dp track.
                    Box(
                        Modifier
                            .fillMaxWidth(sliderState.value)
                            .fillMaxHeight()
                            .background(White, CircleShape)
                    )
                }
            }
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            val timeColor = White.copy(alpha = 0.4f)
            AppText(
                text = formatTime(displayPosition),
                style = { it.copy(fontSize = 12.sp) },
                color = timeColor
            )
            // Remaining time clamps at zero, so a position past the end shows "-0:00" instead of a
            // negative value.
            AppText(
                text = "-" + formatTime((duration - displayPosition).coerceAtLeast(0)),
                style = { it.copy(fontSize = 12.sp) },
                color = timeColor
            )
        }
    }
}

/** Player top bar: back and fullscreen toggle, with the mute toggle below. */
@Composable
fun PlayerTopBar(
    isMuted: Boolean,
    isFullscreen: Boolean,
    onBack: () -> Unit,
    onToggleFullscreen: () -> Unit,
    onToggleMute: () -> Unit,
    modifier: Modifier
) {
    // statusBarsPadding runs before the horizontal padding, keeping the bar below the status bar.
    // End alignment puts the mute control under the fullscreen button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RoundIconButton(onClick = onBack) {
                Image(painterResource(Res.drawable.icBack), contentDescription = null)
            }
            RoundIconButton(onClick = onToggleFullscreen) {
                Image(
                    painterResource(if (isFullscreen) Res.drawable.icExitFullscreen else Res.drawable.icFullscreen),
                    contentDescription = null
                )
            }
        }
        // Muted shows the icon inside a round backed button, while unmuted shows the bare icon
        // with its own click handler. Both states call onToggleMute, so the caller alone flips
        // isMuted.
        if (isMuted) {
            RoundIconButton(onClick = onToggleMute) {
                Image(painterResource(Res.drawable.icVolumeOff), contentDescription = null)
            }
        } else {
            Image(
                painterResource(Res.drawable.icVolumeOn),
                contentDescription = stringResource(Res.string.videoExitFullscreen),
                modifier = Modifier.appClickable(onClick = onToggleMute)
            )
        }
    }
}

/** Small round translucent button hosting an icon. */
@Composable
fun RoundIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    // This is a fixed 32dp circle with its content centered. The background shape does not clip,
    // so larger content draws past the circle.
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(Black.copy(alpha = 0.3f), CircleShape)
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
