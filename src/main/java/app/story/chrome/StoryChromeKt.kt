/*
 * Draws a full-screen story viewer frame with segmented progress bars, a title and date row with a
 * close control, the story content, and a bottom call-to-action area. storyChrome owns playback
 * timing: three pause flags combine into isActive, and a per-story Animatable drives the current
 * bar linearly over the story duration. Either that animation ending or the content's
 * StoryPlaybackState reporting finished advances once through onAdvance. Gestures go to
 * StoryGestureHandler, which shares the user pause flag, and content reads the pause state and the
 * playback state through the two composition locals declared at the end; progressSegments,
 * storyHeader, storyActionButton and closeButton are stateless pieces it lays out.
 */
package app.story.chrome

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.LocalAppTheme
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.layout.ContentScale
import app.icons.AppIcons
import icons.closeButtonIcon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.ui.button.AppButton
import app.strings.Res
import app.strings.close
import app.strings.close_story
import app.strings.story_background
import app.strings.story_cta_hint
import text.StyledText
import app.theme.AppColors
import theme.BaseColors
import kotlin.time.Duration.Companion.milliseconds

/**
 * Callbacks held by effects or the gesture handler are read through rememberUpdatedState, so a
 * caller passing new lambdas on each recomposition restarts neither the timer nor pointer input;
 * onClose is wired straight to the top close button.
 */
@Composable
fun storyChrome(
    title: String,
    dateLabel: String,
    totalStories: Int,
    currentStoryIndex: Int,
    onClose: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onPrimaryCtaClick: () -> Unit,
    modifier: Modifier,
    onAdvance: () -> Unit,
    onSwipeDown: () -> Unit,
    onBack: (() -> Unit)?,
    onPauseChanged: () -> Unit,
    actionTitle: String?,
    actionIcon: ImageVector?,
    durationMillis: Long,
    subscribePrompt: String?,
    content: @Composable () -> Unit,
) {
    // paused is the user-driven pause shared with the gesture handler, and it also fades the
    // chrome; pauseForHold is set when the bottom back action runs; ON_START clears pauseForHold
    // and pauseForConfirm but leaves paused as it is.
    val paused = remember { mutableStateOf(false) }
    val pauseForHold = remember { mutableStateOf(false) }
    val pauseForConfirm = remember { mutableStateOf(false) }
    val isActive = paused.value || pauseForHold.value || pauseForConfirm.value

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner so the observer moves with it; each ON_START releases the hold
    // and confirm pauses, so playback resumes when the screen is started again.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                pauseForConfirm.value = false
                pauseForHold.value = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Both are keyed on currentStoryIndex, so moving to another story builds a fresh Animatable at
    // 0 and a fresh StoryPlaybackState, dropping any duration override or finished flag from the
    // previous story.
    val progressAnimation = remember(currentStoryIndex) { Animatable(0f) }
    val progress = remember(currentStoryIndex) { StoryPlaybackState() }
    // A duration the content sets on the shared StoryPlaybackState wins over durationMillis;
    // because it is a key of the timing effect below, changing it restarts the run from the
    // current progress.
    val activeDuration = progress.durationOverride.value ?: durationMillis
    // Only the pause flags hold the bar; muted content keeps playing and advancing.
    val activePaused = isActive

    // Only the user pause hides the bars, header row and bottom area; hold and confirm pauses stop
    // the timer but keep the chrome visible.
    val chromeAlpha by animateFloatAsState(
        targetValue = if (paused.value) 0f else 1f,
        animationSpec = tween(200),
        label = "story_chrome_alpha"
    )

    val currentOnAdvance = rememberUpdatedState(onAdvance)
    // Advances at most once per story.
    val finishStory: () -> Unit = remember(currentStoryIndex) {
        // The flag lives inside the remembered lambda, so it resets only when a new index makes
        // remember build a new one; the lambda calls the latest onAdvance, not the one seen at
        // creation.
        var finished = false
        val onFinished: () -> Unit = {
            if (!finished) {
                finished = true
                currentOnAdvance.value()
            }
        }
        onFinished
    }

    // Restarts whenever the story, the pause state or the duration changes; a pause cancels the
    // running animateTo, which leaves the Animatable at its current value and throws out of the
    // coroutine before finishStory runs.
    LaunchedEffect(currentStoryIndex, activePaused, activeDuration) {
        if (!activePaused) {
            // Runs only the unplayed share of the duration: with 6000 ms and the bar at 0.25, the
            // tween takes 4500 ms to go from 0.25 to 1, so the bar's speed stays the same across
            // pauses.
            val remaining = (activeDuration * (1f - progressAnimation.value)).toLong()
            progressAnimation.animateTo(1f, tween(remaining.toInt(), easing = LinearEasing))
            finishStory()
        }
    }
    // Lets the content end its story early; finishStory's guard stops a second advance if the
    // timer also completes.
    LaunchedEffect(progress.isFinished.value) {
        if (progress.isFinished.value) {
            finishStory()
        }
    }

    val currentOnNext = rememberUpdatedState(onNext)
    val currentOnPrevious = rememberUpdatedState(onPrevious)
    val currentOnSwipeDown = rememberUpdatedState(onSwipeDown)
    val currentOnPauseChanged = rememberUpdatedState(onPauseChanged)
    // isLastStory selects the subscribe prompt at the bottom and, through its updated-state
    // holder, is also handed to the gesture handler.
    val isLastStory = currentStoryIndex == totalStories - 1
    val currentIsLastStory = rememberUpdatedState(isLastStory)

    // Without onBack the bottom close button is not shown; with it, the wrapper first sets the
    // hold pause so the bar stops while the back flow runs, and the next ON_START lifts that hold.
    val onBackAction = if (onBack == null) {
        null
    } else {
        remember(onBack) {
            {
                pauseForHold.value = true
                onBack()
            }
        }
    }

    // Every key is a State holder returned by remember, so each stays the same object across
    // recompositions and the handler is built once, reading current values through the holders
    // instead of being recreated.
    val gestureHandler = remember(
        currentIsLastStory,
        currentOnPauseChanged,
        currentOnPrevious,
        currentOnNext,
        currentOnSwipeDown
    ) {
        StoryGestureHandler(
            paused,
            currentIsLastStory,
            currentOnPauseChanged,
            currentOnPrevious,
            currentOnNext,
            currentOnSwipeDown
        )
    }

    // The Unit key keeps the same pointer-input coroutine for the life of the composable, which
    // relies on gestureHandler staying the same instance.
    Box(modifier = modifier.fillMaxSize().pointerInput(Unit, gestureHandler)) {
        Image(
            painterResource(Res.drawable.story_background),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The insets keep bars and buttons clear of the system bars, while the background image
        // drawn before this still fills behind them.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            progressSegments(
                totalStories,
                currentStoryIndex,
                progressAnimation.value,
                Modifier.padding(horizontal = 24.dp).alpha(chromeAlpha)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).alpha(chromeAlpha),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    StyledText(title, style = { it.titleSmall }, color = AppColors.onMedia)
                    StyledText(dateLabel, style = { it.bodySmall }, color = Color(0xFF9B511A))
                }
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color.White)
                        .clickable(onClick = onClose),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Close,
                        stringResource(Res.string.close_story),
                        Modifier.size(18.dp),
                        tint = BaseColors.closeIconTint
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // onBackgroundLocal carries isActive, which is true while any pause flag is set,
                // and onSurfaceLocal carries this story's StoryPlaybackState, the object whose
                // durationOverride and isFinished drive the timer; because the locals are static,
                // a change to isActive recomposes the whole content subtree.
                CompositionLocalProvider(
                    onBackgroundLocal provides isActive,
                    onSurfaceLocal provides progress
                ) {
                    // Keying by index discards the content's remembered state between stories,
                    // matching the fresh playback state created per story.
                    key(currentStoryIndex) {
                        content()
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The subscribe prompt is passed only on the last story, where showSubtitle is also
            // true; on the other stories storyHeader shows no hint.
            storyHeader(
                actionTitle,
                actionIcon,
                onPrimaryCtaClick,
                onBackAction,
                isLastStory,
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp).alpha(chromeAlpha),
                if (isLastStory) subscribePrompt else null
            )
        }
    }
}

// One bar per story: earlier stories full, the current one at its progress, later ones empty.
@Composable
fun progressSegments(
    totalStories: Int,
    currentStoryIndex: Int,
    targetProgress: Float,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        for (index in 0 until totalStories) {
            // With 4 stories, index 2 and progress 0.5, the fills are 1, 1, 0.5 and 0; an index
            // past the end fills every bar, and a count of 0 or less draws none.
            val fill = if (index < currentStoryIndex) 1f else if (index == currentStoryIndex) targetProgress else 0f
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(5.dp)
                    .clip(RoundedCornerShape(13))
                    .background(AppColors.trackBackground)
            ) {
                // The fill is a fraction of the track's width inside the clipped track, so the
                // track's rounded corners also trim it.
                Box(modifier = Modifier.fillMaxWidth(fill).height(5.dp).background(AppColors.onMedia))
            }
        }
    }
}

/**
 * Picks a layout from whether there is a non-blank title and a close action: button and close side
 * by side, the button alone under an optional hint, or the close button alone at the end. With
 * neither, nothing is drawn. The hint shows subtitle, or the default hint string, under a chevron,
 * and only in the title-only layout.
 */
@Composable
fun storyHeader(
    title: String?,
    icon: ImageVector?,
    onClick: () -> Unit,
    onClose: (() -> Unit)?,
    showSubtitle: Boolean,
    modifier: Modifier,
    subtitle: String?,
) {
    val hasTitle = !title.isNullOrBlank()
    when {
        hasTitle && onClose != null -> {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                storyActionButton(
                    title ?: "",
                    icon,
                    onClick,
                    Modifier.weight(1f)
                )
                closeButton(onClose)
            }
        }
        hasTitle -> {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (showSubtitle) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            AppIcons.ChevronUp,
                            null,
                            Modifier.size(24.dp),
                            tint = LocalAppTheme.current.colors.textSecondary
                        )
                        StyledText(
                            subtitle ?: stringResource(Res.string.story_cta_hint),
                            style = { it.labelSmall },
                            color = LocalAppTheme.current.colors.textSecondary,
                        )
                    }
                }
                storyActionButton(
                    title ?: "",
                    icon,
                    onClick,
                    Modifier.fillMaxWidth()
                )
            }
        }
        onClose != null -> {
            Box(
                modifier = modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                closeButton(onClose)
            }
        }
    }
}

/**
 * The caller passes the action label as iconOnly, and it goes to AppButton as its first argument;
 * the content mode is IconLeading only when an icon is given, otherwise TextOnly.
 */
@Composable
fun storyActionButton(
    iconOnly: String,
    icon: ImageVector?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    AppButton(
        iconOnly,
        onClick,
        modifier,
        ButtonVariant.Primary,
        ButtonSizeDp.XL_56,
        if (icon != null) ButtonContent.IconLeading else ButtonContent.TextOnly,
        icon
    )
}

/**
 * The 56 dp square matches the XL_56 action button beside it, and the Unspecified tint draws the
 * icon in its own colors.
 */
@Composable
fun closeButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(RoundedCornerShape(12))
            .background(Color.White)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            closeButtonIcon,
            stringResource(Res.string.close),
            Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}

val fadeDuration = 200.milliseconds
val buttonHeight = 80f
/**
 * These defaults apply outside storyChrome's provider: content there reads false for the pause
 * state and gets a StoryPlaybackState that no storyChrome observes.
 */
val onBackgroundLocal = staticCompositionLocalOf { false }
val onSurfaceLocal = staticCompositionLocalOf { StoryPlaybackState() }
