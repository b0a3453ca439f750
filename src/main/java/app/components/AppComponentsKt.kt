/*
 * Shared Compose helpers that turn remote style data (hex colors with alpha, gradient types,
 * border radius and corner lists, insets, font keys) into Compose values, plus ready-made widgets
 * built on them: error screens, tag chips, page indicators, a phone field, media and video views.
 * Style values pass through resolveColor, applyAlpha, toBrush and toShape before TagView,
 * PageIndicator and CountdownTimer draw with them. Video goes from rememberVideoPlayer, which
 * releases the player and pauses it on lifecycle pause, through VideoPlayerView into VideoSurface,
 * which attaches a TextureView and may center-crop it. The debounced click helpers keep the last
 * accepted tap time in remembered state, so taps inside the window are dropped.
 */
package app.components

import android.graphics.Matrix
import android.view.TextureView
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.VideoSize
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import colors.SheetColors
import colors.StaticColors
import text.AppText
import components.IcShare
import countrycode.CountryCode
import countrycode.CountryCodeSize
import filledicons.IcHeartFilled
import icons.LabelButtonIcon
import image.RemoteImage
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.slf4j.helpers.q_2.h
import outlineicons.IcHeart
import app.mandir2.parseHexColor
import picker.CountryCodeSelector
import app.strings.Res
import app.strings.error_message
import app.strings.error_title
import app.strings.img_error
import app.strings.img_no_internet
import app.strings.like
import app.strings.no_internet_message
import app.strings.no_internet_title
import app.strings.retry
import app.strings.share
import app.strings.something_went_wrong
import app.strings.views
import rive.RiveAnimation
import rive.RiveController
import rive.RiveFit
import rive.RivePlayer
import rive.rememberRiveController
import shapes.SmoothCornerShape
import app.theme.AppTheme
import app.theme.LocalAppColors
import text.AppTextStyles as AppTypography
import text.LocalAppTypography
import viewicons.IcEye
import app.components.BorderComponent as BorderStyle
import app.components.ColorComponent as ColorStyle
import app.components.MediaTagComponent as TagData
import app.components.PageIndicatorComponent as IndicatorStyle
import app.components2.Inset as PaddingDto

/**
 * Converts a padding style to Compose [PaddingValues], using [fallback] for every side when no style is given.
 */
fun PaddingDto?.toInsets(fallback: Int): PaddingValues {
    val resolved = this
    // Leading and trailing map to start and end, so in a right-to-left layout they land on the
    // opposite physical sides.
    return PaddingValues(
        start = (resolved?.leading ?: fallback).dp,
        top = (resolved?.top ?: fallback).dp,
        end = (resolved?.trailing ?: fallback).dp,
        bottom = (resolved?.bottom ?: fallback).dp,
    )
}

/**
 * Resolves a typography selector from a font key such as "font16semibold".
 */
fun fontStyleOrDefault(
    value: String?,
    fallback: (AppTypography) -> TextStyle,
): (AppTypography) -> TextStyle =
    when (value?.lowercase()) {
        "font16semibold" -> AppTypography::font16SemiBold
        "font10bold" -> AppTypography::font10Bold
        "font12bold" -> AppTypography::font12Bold
        "font14bold" -> AppTypography::font14Bold
        "font16bold" -> AppTypography::font16Bold
        "font18bold" -> AppTypography::font18Bold
        "font16medium" -> AppTypography::font16Medium
        "font20bold" -> AppTypography::font20Bold
        "font16regular" -> AppTypography::font16Regular
        "font18semibold" -> AppTypography::font18SemiBold
        "font20regular" -> AppTypography::font20Regular
        "font20medium" -> AppTypography::font20Medium
        "font12medium" -> AppTypography::font12Medium
        "font14regular" -> AppTypography::font14Regular
        "font12regular" -> AppTypography::font12Regular
        "font18medium" -> AppTypography::font18Medium
        "font20semibold" -> AppTypography::font20SemiBold
        "font10semibold" -> AppTypography::font10SemiBold
        "font10regular" -> AppTypography::font10Regular
        "font14medium" -> AppTypography::font14Medium
        "font12semibold" -> AppTypography::font12SemiBold
        "font10medium" -> AppTypography::font10Medium
        "font14semibold" -> AppTypography::font14SemiBold
        "font18regular" -> AppTypography::font18Regular
        else -> fallback
    }

/**
 * Core debounce functionality to prevent rapid/double clicks.
 * Can be used for any clickable component (Button, Icon, Row, Image, etc.)
 */
@Composable
fun Modifier.debouncedClickable(
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    debounceMs: Long = 500L,
    onClick: () -> Unit,
): Modifier =
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = rememberDebouncedClick(debounceMs, onClick),
    )

/**
 * Remembers a debounced version of an onClick callback.
 * Prevents multiple rapid taps from triggering multiple actions.
 */
@Composable
fun rememberDebouncedClick(
    debounceMs: Long = 500L,
    onClick: () -> Unit,
): () -> Unit {
    // Held in remembered state outside the returned lambda, so the last accepted time survives
    // recomposition and rebuilding the lambda when a key changes.
    val lastClickTime = remember { mutableStateOf<Long?>(null) }
    // The provider's values are compared directly with debounceMs, so the window is measured in
    // the units it returns.
    val currentTime = rememberTimeProvider()

    // The lambda is rebuilt when debounceMs, the provider or onClick change, but it still reads
    // the same lastClickTime, so a new callback does not reopen the window.
    return remember(debounceMs, currentTime, onClick) {
        {
            val now = currentTime()
            val last = lastClickTime.value
            // The first tap always passes because no time is stored yet. With a 500 window, taps
            // at 1000, 1300 and 1600 give: 1000 fires, 1300 is dropped (300 < 500), and 1600 fires
            // (600 >= 500).
            if (last == null || now - last >= debounceMs) {
                // The time is stored only when a tap is accepted, so the window is counted from
                // the last click that fired, not from the last tap.
                lastClickTime.value = now
                onClick()
            }
        }
    }
}

/**
 * Remembers a debounced version of an onClick callback that accepts two arguments.
 */
@Composable
fun <T, U> rememberDebouncedClickWithArg(onClick: (T, U) -> Unit): (T, U) -> Unit {
    // This state belongs to this call site, so two-argument callbacks are debounced separately
    // from any rememberDebouncedClick user.
    val lastClickTime = remember { mutableStateOf<Long?>(null) }
    val currentTime = rememberTimeProvider()
    // The window is fixed here, unlike rememberDebouncedClick where the caller passes it.
    val debounceMs = 500L

    return remember(debounceMs, currentTime, onClick) {
        { first: T, second: U ->
            val now = currentTime()
            val last = lastClickTime.value
            // The same rule as the one-argument version: the first call fires, and later calls
            // fire only when at least 500 has passed since the last accepted one.
            if (last == null || now - last >= debounceMs) {
                lastClickTime.value = now
                onClick(first, second)
            }
        }
    }
}

/**
 * Applies the style alpha to the color when it lies in [0, 1).
 */
fun Color.applyAlpha(style: ColorStyle?): Color =
    if (style != null && style.alpha >= 0f && style.alpha < 1f) copy(alpha = style.alpha) else this

/**
 * Chooses a Rive player or a plain remote image for one media URL. An explicit type of RIVE in any
 * case wins, and otherwise a .riv ending in any case selects Rive; anything else is loaded as an
 * image.
 */
@Composable
fun AnimatedMedia(
    url: String,
    mediaType: String? = null,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // mediaType may be null; Kotlin's nullable equals then just returns false and the URL suffix
    // decides.
    if (mediaType.equals("RIVE", ignoreCase = true) || url.endsWith(".riv", ignoreCase = true)) {
        RiveAnimation(
            modifier.testTag("common_animated_media_animation"),
            url,
            when (contentScale) {
                // The image content scales are mapped to the closest Rive fit: Crop becomes COVER,
                // FillWidth becomes FIT_WIDTH, and every other scale, Fit included, becomes
                // CONTAIN.
                ContentScale.Crop -> RiveFit.COVER
                ContentScale.FillWidth -> RiveFit.FIT_WIDTH
                else -> RiveFit.CONTAIN
            },
            true,
        )
    } else {
        // The test tag differs from the Rive branch, so UI tests can tell which renderer was
        // chosen.
        RemoteImage(
            url = url,
            modifier = modifier.testTag("common_animated_media_image"),
            contentScale = contentScale,
        )
    }
}

/**
 * Countdown progress that fills [shape] over the timer duration and fires [onElapsed] when it completes.
 * Nothing is drawn when the timer is missing or its duration is not positive.
 */
@Composable
fun CountdownTimer(
    timer: TimerStyle?,
    isRunning: Boolean,
    shape: RoundedCornerShape,
    onElapsed: () -> Unit,
    modifier: Modifier,
) {
    // A null timer and a non-positive duration both collapse to the early return below, and
    // nothing is composed for them.
    val totalSeconds = timer?.durationSeconds ?: 0
    if (timer == null || totalSeconds <= 0) {
        return
    }

    // Remembered without keys, so the reached progress survives recomposition. If isRunning turns
    // false the effect is cancelled and progress stays where it stopped; turning it true again
    // animates from that value to 1 over the full durationMs again.
    val progress = remember { Animatable(0f) }
    // Lets the effect call the newest onElapsed without restarting the running animation when the
    // callback changes.
    val currentOnElapsed by rememberUpdatedState(onElapsed)
    // Seconds become milliseconds for the tween, for example 5 seconds gives a 5000 ms linear
    // fill.
    val durationMs = totalSeconds * 1000

    LaunchedEffect(isRunning, durationMs) {
        if (isRunning) {
            // animateTo suspends until progress reaches 1, so the callback below runs only after a
            // full, uncancelled fill.
            progress.animateTo(1f, tween(durationMillis = durationMs, easing = LinearEasing))
            currentOnElapsed()
        }
    }

    // The fill color comes from the first entry of the timer's background style with its alpha;
    // without a parsable color it draws transparent.
    val color = resolveColor(Color.Transparent, timer.background)
    Canvas(modifier) {
        // The outline is built at full height but only progress times the width, so with a 300 px
        // wide canvas and progress 0.4 the fill covers the left 120 px. Reading progress.value
        // here redraws the canvas on each animation frame.
        drawOutline(
            shape.createOutline(size.copy(width = size.width * progress.value), layoutDirection, this),
            color,
        )
    }
}

/**
 * Outlined label button with a leading icon.
 */
@Composable
fun LabelButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = LocalAppColors.current.interactive.active,
    cornerRadius: Dp = 12.dp,
) {
    // When disabled, the border and content switch to the static disabled colors, whatever color
    // is passed.
    val borderColor = if (enabled) color else StaticColors.disabledOutline
    val contentColor = if (enabled) color else StaticColors.disabledContent

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .drawBehind {
                    // The border is drawn behind the row over its full size before the vertical
                    // padding, so the 13 dp padding sits inside the outline and inside the tap
                    // area.
                    drawRoundRect(
                        color = borderColor,
                        cornerRadius = CornerRadius(cornerRadius.toPx()),
                        style = Stroke(width = 1.dp.toPx()),
                    )
                }.debouncedClickable(enabled = enabled, onClick = onClick)
                .padding(vertical = 13.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and label share contentColor, so both dim together when the button is disabled.
        Image(
            imageVector = LabelButtonIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(contentColor),
        )
        AppText(
            text = label,
            style = { it.font14Medium },
            modifier = Modifier.padding(start = 6.dp),
            color = contentColor,
        )
    }
}

/**
 * A thin dashed horizontal line used as a separator.
 */
@Composable
fun DashedDivider(
    color: Color,
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    dashLength: Dp = 4.dp,
) {
    // The canvas is exactly thickness tall, so the stroke below fills its height and the dashes
    // run along its vertical center.
    Canvas(modifier.fillMaxWidth().height(thickness)) {
        // The dash pattern uses dashLength for both the drawn and the empty part; with the default
        // 4 dp that is 4 dp on, 4 dp off across the width.
        drawLine(
            color = color,
            start = Offset(0f, center.y),
            end = Offset(size.width, center.y),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), dashLength.toPx())),
        )
    }
}

/**
 * Box that starts at [initialOffset] and can be dragged around when [draggable] is set.
 */
@Composable
fun DraggableBox(
    initialOffset: Offset,
    draggable: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // Keyed on initialOffset, so a new start position builds a fresh Animatable and the box jumps
    // there.
    val offset = remember(initialOffset) { Animatable(initialOffset, Offset.VectorConverter) }
    val scope = rememberCoroutineScope()
    // Holds the latest snap or return animation so a new drag event can cancel it before moving
    // the box.
    val dragJob = remember { mutableStateOf<Job?>(null) }

    val dragModifier =
        if (draggable) {
            // Keyed on the Animatable and start position, so a new initialOffset restarts the
            // gesture detector with the current offset and initialOffset.
            Modifier.pointerInput(offset, initialOffset) {
                // Each drag event consumes the change, cancels any running return animation and
                // snaps by the drag delta. When the finger lifts, the box animates back to
                // initialOffset, so it never stays where it was dropped.
                detectDragGestures(
                    onDragEnd = {
                        dragJob.value = scope.launch { offset.animateTo(initialOffset) }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        dragJob.value?.cancel()
                        dragJob.value = scope.launch { offset.snapTo(offset.value + dragAmount) }
                    },
                )
            }
        } else {
            // Without dragging, no pointer input is attached and the box stays at its offset.
            Modifier
        }

    // The offset is applied in the placement phase through a lambda, so moving the box does not
    // recompose the content.
    Box(
        modifier =
            Modifier
                .offset { IntOffset(offset.value.x.roundToInt(), offset.value.y.roundToInt()) }
                .then(dragModifier),
    ) {
        content()
    }
}

/**
 * Full screen error state with an image, title, message and an optional retry button.
 */
@Composable
fun ErrorScreen(
    mode: ErrorMode,
    onRetry: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Both when branches match on the same two mode types, and image, title and message are picked
    // for that mode.
    val image =
        when (mode) {
            is NoInternetError -> Res.drawable.img_no_internet
            is GenericError -> Res.drawable.img_error
        }
    val painter = painterResource(image)

    val title =
        when (mode) {
            is NoInternetError -> stringResource(Res.string.no_internet_title)
            is GenericError -> stringResource(Res.string.error_title)
        }
    // A GenericError message is used only when it is not blank; null, empty or whitespace-only
    // text falls back to the generic error string.
    val message =
        when (mode) {
            is NoInternetError -> stringResource(Res.string.no_internet_message)
            is GenericError ->
                mode.message?.takeUnless { it.isBlank() }
                    ?: stringResource(Res.string.error_message)
        }

    // The padding comes after the background, so the background covers the full screen and only
    // the content is inset by 24 dp.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(LocalAppColors.current.palette.background)
                .padding(horizontal = 24.dp)
                .testTag("common_error_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(64.dp).testTag("common_error_screen_image"),
        )
        Spacer(Modifier.height(24.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = title,
                style = { it.font18SemiBold },
                modifier = Modifier.testTag("common_generic_error_screen_title"),
                textAlign = TextAlign.Center,
            )
            AppText(
                text = message,
                style = { it.font14Regular },
                modifier = Modifier.testTag("common_generic_error_screen_subtitle"),
                color = StaticColors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        // The retry action and the 32 dp gap above it appear only when onRetry is given, so a null
        // onRetry shows a screen with no action.
        if (onRetry != null) {
            Spacer(Modifier.height(32.dp))
            h(
                stringResource(Res.string.retry),
                onRetry,
                Modifier.fillMaxWidth().testTag("common_error_screen_cta_retry"),
                ButtonVariant.Secondary,
                ButtonSize.LG_48,
                ButtonContent.TextOnly,
            )
        }
    }
}

/**
 * Interaction bar with like, view and share counts. Nothing is shown when all counts are blank.
 */
@Composable
fun InteractionBar(
    likeCount: String?,
    viewCount: String?,
    shareCount: String?,
    isLiked: Boolean,
    onLikeClick: () -> Unit,
    onViewClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null and blank counts are treated alike. Each cell is hidden on its own, and the whole bar
    // is skipped when all three are hidden.
    val noLikes = likeCount.isNullOrBlank()
    val noViews = viewCount.isNullOrBlank()
    val noShares = shareCount.isNullOrBlank()
    if (noLikes && noViews && noShares) return

    Row(
        modifier = modifier.fillMaxWidth().height(40.dp).padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The extra null check lets the compiler smart-cast the count to String, because the
        // stored blank flag carries no such guarantee.
        if (!noLikes && likeCount != null) {
            // Liked state changes both the icon, outline or filled, and the tint, from primary to
            // the liked color.
            InteractionBarCell(
                icon = if (isLiked) IcHeartFilled else IcHeart,
                count = likeCount,
                contentDescription = stringResource(Res.string.like),
                tint = if (isLiked) LocalAppColors.current.palette.liked else LocalAppColors.current.palette.primary,
                onClick = onLikeClick,
                testTag = "common_interaction_bar_like_button",
            )
        }
        if (!noViews && viewCount != null) {
            InteractionBarCell(
                icon = IcEye,
                count = viewCount,
                contentDescription = stringResource(Res.string.views),
                tint = LocalAppColors.current.palette.primary,
                onClick = onViewClick,
                testTag = "common_interaction_bar_view_count",
            )
        }
        // The share cell gets no click handler, so it shows a count but does not react to taps.
        if (!noShares && shareCount != null) {
            InteractionBarCell(
                icon = IcShare,
                count = shareCount,
                contentDescription = stringResource(Res.string.share),
                tint = LocalAppColors.current.palette.primary,
                onClick = null,
                testTag = "common_interaction_bar_share_button",
            )
        }
    }
}

/**
 * Single interaction action with icon, count and optional debounced tap.
 */
@Composable
fun InteractionBarCell(
    icon: ImageVector,
    count: String,
    contentDescription: String?,
    tint: Color,
    onClick: (() -> Unit)?,
    testTag: String?,
) {
    // A null testTag adds no tag, so the cell works without a test identifier.
    val tagModifier = if (testTag != null) Modifier.testTag(testTag) else Modifier
    // Only cells with onClick become tappable, and those taps pass through the 500 ms default
    // debounce with no ripple.
    val clickModifier =
        if (onClick != null) {
            Modifier.debouncedClickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            )
        } else {
            Modifier
        }

    Row(
        modifier = tagModifier.then(clickModifier),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp).testTag("common_interaction_bar_cell_icon"),
            tint = tint,
        )
        // A count always stays on one line.
        AppText(
            text = count,
            style = { it.font12Medium },
            modifier = Modifier.testTag("common_interaction_bar_cell_count"),
            color = LocalAppColors.current.palette.tertiary,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Video player view; optionally sizes itself to the video's aspect ratio.
 */
@Composable
fun VideoPlayerView(
    player: VideoPlayer,
    url: String,
    modifier: Modifier,
    cropToFill: Boolean = false,
    fitVideoAspectRatio: Boolean = false,
) {
    // Both values are collected as state, so a new frame flag or a new video size recomposes this
    // view and reaches the surface's update block.
    val isFirstFrameRendered by player.isFirstFrameRendered.collectAsState()
    val videoSize by player.videoSize.collectAsState()

    if (fitVideoAspectRatio) {
        // The display ratio includes the pixel aspect ratio, so 1280 by 720 with a pixel ratio of
        // 1 gives about 1.78. Until both sides are known and positive it stays null.
        val aspectRatio: Float? =
            if (videoSize.width > 0 && videoSize.height > 0) {
                videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
            } else {
                null
            }
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // Cropping is forced off in this branch because the surface is already sized to the
            // video's own ratio inside a centered box. Before the size is known it fills the box
            // instead.
            VideoSurface(
                player = player,
                url = url,
                isFirstFrameRendered = isFirstFrameRendered,
                cropToFill = false,
                videoSize = videoSize,
                modifier = if (aspectRatio != null) Modifier.aspectRatio(aspectRatio) else Modifier.fillMaxSize(),
            )
        }
    } else {
        // Without aspect fitting the surface takes the caller's modifier, and the caller's
        // cropToFill decides center crop.
        VideoSurface(
            player = player,
            url = url,
            isFirstFrameRendered = isFirstFrameRendered,
            cropToFill = cropToFill,
            videoSize = videoSize,
            modifier = modifier,
        )
    }
}

/**
 * Tag chip with an optional media icon and text, styled from remote data.
 */
@Composable
fun TagView(
    tag: TagData?,
    modifier: Modifier = Modifier,
) {
    // A null tag, or one whose isEmpty() returns true, draws nothing.
    if (tag == null || tag.isEmpty()) return

    val background = tag.bgColor
    val border = tag.border
    val icon = tag.media
    val text = tag.text

    // The border style supplies the corner shape, with a 4 dp radius when none is set. The same
    // shape is used for clipping, background and border.
    val shape = border.toShape(4)
    val backgroundColor = resolveColor(Color.Transparent, background)
    val backgroundBrush = background.toBrush()
    val borderColor = resolveColor(Color.Transparent, border?.color)
    val borderWidth = (border?.width ?: 0).coerceAtLeast(0)

    // A gradient of two or more valid colors wins over a solid color. A transparent or missing
    // color adds no background modifier.
    val backgroundModifier =
        when {
            backgroundBrush != null -> Modifier.background(backgroundBrush, shape)
            backgroundColor != Color.Transparent -> Modifier.background(backgroundColor, shape)
            else -> Modifier
        }
    // A border is drawn only when its width is positive and its color is not transparent; negative
    // widths have already been raised to 0.
    val borderModifier =
        if (borderWidth > 0 && borderColor != Color.Transparent) {
            Modifier.border(borderWidth.dp, borderColor, shape)
        } else {
            Modifier
        }

    // Clipping comes first so the background and border stay inside the shape, and the insets are
    // applied inside them, with 0 for any side not given.
    Row(
        modifier =
            modifier
                .clip(shape)
                .then(backgroundModifier)
                .then(borderModifier)
                .padding(tag.insets.toInsets(0)),
        horizontalArrangement = Arrangement.spacedBy((tag.gap ?: 0).coerceAtLeast(0).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank icon URL is treated as no icon, and the icon defaults to 12 by 12 dp when its
        // size is missing.
        val iconUrl = icon?.url?.takeUnless { it.isBlank() }
        if (icon != null && iconUrl != null) {
            AnimatedMedia(
                iconUrl,
                icon.type,
                Modifier.size((icon.width ?: 12).dp, (icon.height ?: 12).dp),
                ContentScale.Fit,
            )
        }

        val label = text?.text?.takeUnless { it.isBlank() }
        if (text != null && label != null) {
            // Text size defaults to 8 sp and is kept at least 1, so a 0 or negative size renders
            // at 1 sp. It overrides only the size of the 10 medium style.
            val fontSize = (text.size ?: 8).coerceAtLeast(1)
            AppText(
                text = label,
                style = { it.font10Medium.copy(fontSize = fontSize.sp) },
                color = resolveColor(Color.White, text.fgColor),
                maxLines = 1,
            )
        }
    }
}

/**
 * Phone number input with a country code selector, an optional heading and an optional helper line
 * under the field. Focus state is tracked here to pick the field's colors, and the caller's
 * focusRequester lets outside code move focus into the field.
 */
@Composable
fun PhoneNumberField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    headingText: String?,
    placeholder: String = "0000000000",
    helperText: String?,
    isError: Boolean,
    countryCode: CountryCode,
    focusRequester: FocusRequester,
) {
    var isFocused by remember { mutableStateOf(false) }
    val typography = LocalAppTypography.current

    // The border color follows a fixed priority: error wins over focus, and focus wins over the
    // resting color. The background depends only on focus.
    val borderColor =
        if (isError) {
            AppTheme.colors.interactive.error
        } else if (isFocused) {
            AppTheme.colors.interactive.active
        } else {
            AppTheme.colors.interactive.border
        }
    val backgroundColor =
        if (isFocused) {
            AppTheme.colors.interactive.activeBackground
        } else {
            AppTheme.colors.interactive.background
        }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        if (headingText != null) {
            AppText(
                text = headingText,
                style = { it.font14Medium },
                modifier = Modifier.fillMaxWidth().testTag("common_mobile_number_field_label"),
                color = AppTheme.colors.palette.primary,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                verticalAlignment = Alignment.Top,
            ) {
                CountryCodeSelector(countryCode, CountryCodeSize.XL_56, false, false, true)
                // weight(1f) gives the input all width the selector leaves. Clipping and border
                // use the same smooth corner shape so the background does not spill past the
                // outline.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier =
                        Modifier
                            .testTag("common_mobile_number_field_input")
                            .weight(1f)
                            .height(56.dp)
                            .clip(SmoothCornerShape(12.dp, 2))
                            .background(backgroundColor)
                            .border(1.dp, borderColor, SmoothCornerShape(12.dp, 2))
                            .focusRequester(focusRequester)
                            .onFocusChanged { isFocused = it.isFocused },
                    enabled = true,
                    textStyle = typography.font16Regular.copy(color = AppTheme.colors.palette.primary),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // The placeholder is drawn only while the value is empty, in the same
                            // box as the inner text field, so it sits where the typed text will
                            // start.
                            if (value.isEmpty()) {
                                AppText(
                                    text = placeholder,
                                    style = { it.font16Regular },
                                    color = AppTheme.colors.palette.secondary,
                                )
                            }
                            innerTextField()
                        }
                    },
                )
            }

            // The helper text turns to the error color together with the border when isError is
            // set.
            if (helperText != null) {
                val helperColor =
                    if (isError) {
                        AppTheme.colors.palette.error
                    } else {
                        AppTheme.colors.palette.secondary
                    }
                AppText(
                    text = helperText,
                    style = { it.font12Regular },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.spacing.extraSmall)
                            .testTag("common_mobile_number_field_supporting_text"),
                    color = helperColor,
                )
            }
        }
    }
}

/**
 * Rive animation backed by a controller; a controller is created and released here when none is passed.
 */
@Composable
fun RiveAnimationView(
    modifier: Modifier,
    url: String,
    loop: Boolean,
    loadState: MutableState<Boolean>?,
    controller: RiveController?,
) {
    // A controller built here is remembered by this composable. A passed controller is used as is,
    // and this code never releases it.
    val resolvedController = controller ?: rememberRiveController(true)

    // The animation is loaded again each time url changes, and the previous load effect is
    // cancelled.
    LaunchedEffect(url) {
        resolvedController.load(url)
    }
    DisposableEffect(resolvedController) {
        onDispose {
            // Only a controller created by this composable is released when it leaves composition
            // or the controller key changes.
            if (controller == null) resolvedController.release()
        }
    }

    RivePlayer(modifier, url, true, false, resolvedController, loop, loadState = loadState)
}

/**
 * Page indicator for carousels.
 * Renders a row of small dots; the active dot expands and changes color.
 */
@Composable
fun PageIndicator(
    itemCount: Int,
    currentPage: Int,
    style: IndicatorStyle?,
    modifier: Modifier,
) {
    // Nothing is drawn for fewer than two items.
    if (itemCount < 2) return

    // At most five dots are drawn and the page index wraps over them; with 8 items and currentPage
    // 6, five dots show and dot 1 is active.
    val displayCount = if (itemCount > 5) 5 else itemCount
    val safeCurrent = currentPage % displayCount
    val activeSize = (style?.activeSize ?: 6).coerceAtLeast(1)
    val inactiveSize = (style?.inactiveSize ?: 6).coerceAtLeast(1)
    val spacing = (style?.gap ?: 4).coerceAtLeast(0)
    val activeColor = resolveColor(Color.White, style?.activeColor)
    val inactiveColor = resolveColor(Color.White.copy(alpha = 0.3f), style?.inactiveColor)
    // The worm style is matched in any case; any other value, or no style, gives plain dots.
    val isWorm = style != null && style.style.equals("worm", ignoreCase = true)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until displayCount) {
            val active = index == safeCurrent
            // Only the width animates. In worm mode the active dot stretches to 24 dp wide while
            // keeping the active height, which makes it a pill; otherwise it animates between the
            // active and inactive sizes.
            val width by animateDpAsState(
                targetValue =
                    if (active && isWorm) {
                        24.dp
                    } else if (active) {
                        activeSize.dp
                    } else {
                        inactiveSize.dp
                    },
                label = "indicatorWidth",
            )
            // CircleShape clipping rounds the ends, so equal width and height give a circle and
            // wider widths give a capsule. Active and inactive colors default to white and white
            // at 30% alpha.
            Box(
                modifier =
                    Modifier
                        .width(width)
                        .height(if (active) activeSize.dp else inactiveSize.dp)
                        .clip(CircleShape)
                        .background(if (active) activeColor else inactiveColor),
            )
        }
    }
}

/**
 * Shared error snackbar.
 *
 * @param onDismiss Callback invoked when the snackbar is dismissed
 * @param modifier Optional modifier
 * @param message The error message to display
 * @param durationMs Duration in milliseconds. Default: 3000
 */
@Composable
fun ErrorSnackbar(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    message: String = stringResource(Res.string.something_went_wrong),
    durationMs: Int = 3000,
    title: String? = null,
    actionText: String? = null,
    iconUrl: String? = null,
) {
    // All arguments go to AppSnackbar by position, with an empty lambda passed between onDismiss
    // and modifier.
    AppSnackbar(message, onDismiss, {}, modifier, durationMs, title, actionText, iconUrl)
}

/**
 * Keeps the device screen on while this composable is in the composition and [keepOn] is true.
 */
@Composable
fun KeepScreenOn(keepOn: Boolean) {
    // With no hosting Activity there is no window to flag, and the composable does nothing.
    val activity = LocalActivity.current ?: return

    // The effect restarts whenever keepOn changes. The dispose block always clears the flag first,
    // so the flag is set only while keepOn is true and is cleared when this leaves composition.
    DisposableEffect(keepOn) {
        if (keepOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        onDispose {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Hosts a TextureView for the player inside Compose. The view attaches to the player when it is
 * created and detaches when it is released, and it stays invisible until the first frame has
 * rendered. Center crop is applied again on every update when cropToFill is set.
 */
@Composable
fun VideoSurface(
    player: VideoPlayer,
    url: String,
    isFirstFrameRendered: Boolean,
    cropToFill: Boolean,
    videoSize: VideoSize,
    modifier: Modifier,
) {
    // Keyed on the player, so a new player instance rebuilds the view. The old one is detached
    // through onRelease and the new one attached in the factory.
    key(player) {
        AndroidView(
            factory = { context ->
                TextureView(context).also { player.attachSurface(it, url, cropToFill) }
            },
            modifier = modifier,
            onRelease = { player.detachSurface(it) },
            update = { view ->
                view.alpha = if (isFirstFrameRendered) 1f else 0f
                if (cropToFill) applyCenterCrop(view, videoSize)
            },
        )
    }
}

/**
 * Scales the texture so the video fills the view while keeping its aspect ratio (center crop).
 */
fun applyCenterCrop(
    view: TextureView,
    videoSize: VideoSize,
) {
    // Before layout the view has zero size, and an unknown video size is zero; in either case the
    // transform is left as it is.
    if (view.width != 0 && view.height != 0) {
        val width = videoSize.width
        if (width != 0) {
            val height = videoSize.height
            if (height != 0) {
                // The video ratio uses display width, like VideoPlayerView. TextureView stretches
                // its content to the view bounds, so the stretched axis is scaled back up around
                // the center. For example, a 16:9 video (about 1.78) in a 1080 by 1920 view
                // (0.5625) gets an x scale of about 3.16, and its sides are cut off.
                val videoRatio = width * videoSize.pixelWidthHeightRatio / height
                val viewRatio = view.width.toFloat() / view.height
                val matrix = Matrix()
                if (videoRatio > viewRatio) {
                    matrix.setScale(videoRatio / viewRatio, 1f, view.width / 2f, view.height / 2f)
                } else {
                    matrix.setScale(1f, viewRatio / videoRatio, view.width / 2f, view.height / 2f)
                }
                view.setTransform(matrix)
            }
        }
    }
}

/**
 * Normalizes the media path to determine if it's a video.
 */
fun String.isVideoUrl(): Boolean {
    // The query and fragment are removed before the extension check, so a path like clip.MP4?t=3#a
    // still counts as video. Only .mp4 and .webm match.
    val normalized = trim().substringBefore('?').substringBefore('#')
    return normalized.endsWith(".mp4", ignoreCase = true) ||
        normalized.endsWith(".webm", ignoreCase = true)
}

/**
 * composed gives each element using this modifier its own infinite transition.
 */
fun Modifier.loadingShimmer(): Modifier =
    composed {
        val transition = rememberInfiniteTransition()
        // The value runs from 0 to 1000 px over 1200 ms and then jumps back. The gradient covers
        // the 500 px just behind it; at 600 it spans x 100 to 600, and the area past its ends is
        // painted with the edge color.
        val translate by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
        )
        background(
            Brush.linearGradient(
                colors = listOf(Color.LightGray, Color.White, Color.LightGray),
                start = Offset(translate - 500f, 0f),
                end = Offset(translate, 0f),
            ),
        )
    }

@Composable
fun rememberVideoPlayer(withShutter: Boolean = false): VideoPlayer {
    val context = LocalContext.current
    // Remembered without keys, so the context and withShutter from the first composition are kept
    // for the player's whole life here.
    val player = remember { VideoPlayer(context, withShutter) }

    DisposableEffect(player) {
        // The player is released when this composable leaves composition, so callers must not use
        // it afterwards.
        onDispose { player.release() }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The player pauses when the lifecycle owner reaches ON_PAUSE; nothing here resumes playback.
    // The observer is removed when the player or owner changes or this leaves composition.
    DisposableEffect(player, lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) player.pause()
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return player
}

/**
 * Draws the rounded top border of a sheet.
 */
fun Modifier.sheetTopBorder(): Modifier {
    // The color is read once when the modifier is created, not on each draw.
    val color = SheetColors.topBorder
    return drawWithContent {
        // The border is drawn after the content so it stays on top of it.
        drawContent()
        val radius = 24.dp.toPx()
        // The stroked rounded rect is only as tall as its 24 dp corner radius, so it traces the
        // top edge and the curved top corners of the node.
        drawRoundRect(
            color = color,
            size = size.copy(height = radius),
            cornerRadius = CornerRadius(radius),
            style = Stroke(width = 1.dp.toPx()),
        )
    }
}

/**
 * Resolves a gradient [Brush] from a color style.
 * Returns null when fewer than two valid colors are defined.
 */
fun ColorStyle?.toBrush(): Brush? {
    // Every entry is parsed. Entries that give Color.Unspecified are dropped, and the style alpha
    // is applied to each remaining color, so three entries with one invalid still build a
    // two-color gradient.
    val colors =
        (this?.color ?: emptyList())
            .map { parseHexColor(it) }
            .filter { it != Color.Unspecified }
            .map { it.applyAlpha(this) }

    if (colors.size < 2) return null

    val direction = this?.type?.lowercase()
    // Both horizontal-gradient and linear-gradient, in any case, give a left-to-right gradient.
    // Any other type, including none, gives a top-to-bottom one.
    return if (direction == "horizontal-gradient" || direction == "linear-gradient") {
        Brush.horizontalGradient(colors)
    } else {
        Brush.verticalGradient(colors)
    }
}

/**
 * Resolves a background [Brush] from a color style: a gradient when available,
 * else a solid color, else null.
 */
fun ColorStyle?.toBackground(): Brush? {
    val brush = toBrush()
    if (brush != null) return brush

    // The solid case reads only the first color entry, so a list whose first entry does not parse
    // gives null unless a gradient was built.
    val staticColor = resolveColor(Color.Unspecified, this)
    return if (staticColor != Color.Unspecified) {
        SolidColor(staticColor)
    } else {
        null
    }
}

/**
 * Resolves a color from the first entry of the style's color list, falling back to [fallback].
 */
fun resolveColor(
    fallback: Color,
    style: ColorStyle?,
): Color {
    // Only the first list entry is used. If it parses to Color.Unspecified, the fallback is
    // returned as is, without the style alpha.
    val color = parseHexColor(style?.color?.firstOrNull())
    if (color == Color.Unspecified) return fallback
    // The alpha is applied only for values from 0 up to but not including 1; with 0.5 the color
    // becomes half transparent, while 1 or a negative value keeps the parsed alpha.
    return color.applyAlpha(style)
}

/**
 * Translates the remote corner list and border radius to a rounded shape.
 */
fun BorderStyle?.toShape(fallbackRadius: Int): RoundedCornerShape {
    // Negative radii become 0, and the fallback applies only when the style or its radius is null.
    val radius = (this?.radius ?: fallbackRadius).coerceAtLeast(0).toFloat()
    val corners = this?.edges ?: emptyList()

    // An empty or missing corner list rounds all four corners.
    if (corners.isEmpty()) {
        return RoundedCornerShape(radius.dp)
    }

    // Corner names must match exactly, case included, and unlisted corners stay square. For
    // example, top-left and top-right with radius 8 give 8 dp top corners and a square bottom.
    // Left and right map to start and end, so they mirror in right-to-left layouts.
    return RoundedCornerShape(
        topStart = if ("top-left" in corners) radius.dp else 0.dp,
        topEnd = if ("top-right" in corners) radius.dp else 0.dp,
        bottomEnd = if ("bottom-right" in corners) radius.dp else 0.dp,
        bottomStart = if ("bottom-left" in corners) radius.dp else 0.dp,
    )
}

/**
 * Resolves the font weight from its name.
 */
fun String?.fontWeightOrDefault(fallback: FontWeight): FontWeight =
    when (this?.lowercase()) {
        "medium" -> FontWeight.Medium
        "normal" -> FontWeight.Normal
        "semi-bold" -> FontWeight.SemiBold
        "semi_bold" -> FontWeight.SemiBold
        "bold" -> FontWeight.Bold
        "light" -> FontWeight.Light
        "regular" -> FontWeight.Normal
        "semibold" -> FontWeight.SemiBold
        else -> fallback
    }
