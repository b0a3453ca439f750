/*
 * Builds the stories viewer. StoriesScreenRoute takes a Koin-provided view model, trackers and
 * helpers, and turns them into callbacks. StoriesScreen draws the current post full-screen with
 * progress bars, tap and swipe zones, a header, a CTA, a reaction dock and floating reaction
 * bursts. State flows down from the view model's uiState, and gestures flow back through the
 * callbacks. Most callbacks record analytics before they move the view model.
 * buildStoryAnalyticsParams turns a post and the UI state into a story event's JSON parameters.
 */
package shared

import analytics.StoryAnalytics
import analytics4.AnalyticsTracker
import app.story.chrome.StoriesVisit
import app.story.chrome.StoryCounterAction
import app.story.chrome.StoryDismissAction
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import androidx.navigation.NavHostController
import app.dorretro.DorreTroController
import app.flow11.M3u8Resolver
import app.image.ImageHelper.NetworkImage
import app.reaction.type.MediaType
import app.reaction.type.ReactionBurstType as StoryEmoji
import app.reaction.type.StoriesUiState
import app.reaction.type.StoryPost
import app.stories.StoryViewState as StoriesViewModel
import app.stories.storyVideoPlayer
import app.ui6.ShareHelper
import com.fennevia.common.navigation.DeeplinkHandler as Navigator
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import storiescomponents.ReactionBurstAnimation
import storiescomponents.StoryCtaButton
import storiescomponents.StoryGradientOverlay
import storiescomponents.StoryHeader
import storiescomponents.StoryProgressBar
import storiescomponents.StoryReactionDock
import storiesui.ReactionBurst
import storiesui.enqueueReactionBurst
import storiesui.handleStoryReaction
import storiesui.openStoryCta
import storiesui.runStoryProgress
import storytracking.StoryViewTracker

// The stories screen (graph route Screen.Stories), moved out of StoryDetailsBuilder.kt so it builds
// without that file's decompiled library helpers.

@Composable
fun StoriesScreenRoute(
  navController: NavHostController,
  storyId: String?,
  openedFromNotification: Boolean,
  source: String?,
  viewModel: StoriesViewModel = koinViewModel(),
  navigator: Navigator = koinInject(),
  shareHelper: ShareHelper = koinInject(),
  eventTracker: AnalyticsTracker = koinInject(),
  dorreTroController: DorreTroController = koinInject()
) {
  // Keyed on tracker and source, so a new source builds a new tracker. A null source is reported
  // as stories.
  val storyTracker = remember(eventTracker, source) {
    StoryViewTracker(eventTracker, source ?: "stories")
  }
  // the story viewer's gesture events (previous, hold, close) and the visit's exit event
  val storyAnalytics = remember(eventTracker, source) { StoryAnalytics(eventTracker, source ?: "stories") }
  // The visit carries the page index for the exit event. The effect keyed on the current post's id
  // updates it.
  val visit = remember(storyAnalytics) { StoriesVisit(storyAnalytics) }
  val uiState = viewModel.uiState.collectAsState()
  val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
  val uriHandler = LocalUriHandler.current
  val context = LocalContext.current
  // Remembered without keys, so it is checked once while the screen stays composed. It is true if
  // either of two messaging-app packages has a launch intent. The result goes to the reaction
  // handler and to the dock as whatsAppEnabled.
  val isWhatsAppInstalled = remember {
    context.packageManager.getLaunchIntentForPackage("com.whatsapp") != null ||
        context.packageManager.getLaunchIntentForPackage("com.whatsapp.w4b") != null
  }
  val scope = rememberCoroutineScope()

  // Loads the stories again whenever the entry point, the requested story or the source changes.
  LaunchedEffect(openedFromNotification, storyId, source) {
    viewModel.load(openedFromNotification, storyId, source)
  }
  // Passes each lifecycle state change to the view model.
  LaunchedEffect(lifecycleState.value) {
    viewModel.onLifecycleStateChanged(lifecycleState.value)
  }
  // Runs once, when the route leaves composition.
  DisposableEffect(Unit) {
    onDispose { viewModel.onScreenDisposed() }
  }
  // Keyed on the shown post's id, so each newly shown post is tracked once. The visit's page index
  // follows it, and a null post also counts as a key value.
  LaunchedEffect(uiState.value.currentPost?.id) {
    storyTracker.trackStoryViewed(uiState.value)
    visit.pageIndex = uiState.value.currentIndex
  }
  // Records the close, tells the view model, then pops this screen. The tap past the last story
  // uses it, and so does the progress runner. The close and dismiss actions receive it as well.
  val onBack: () -> Unit = {
    storyTracker.trackClose(uiState.value)
    viewModel.onClose()
    navController.popBackStack()
  }

  // Close and swipe-up dismiss go through StoryDismissAction, which also receives the visit and
  // onBack. Previous and hold report through StoryCounterAction. Each action gets a fresh state
  // holding the index current at the time of the click.
  StoriesScreen(
    state = uiState.value,
    onBack = onBack,
    onClose = { StoryDismissAction(storyAnalytics, null, mutableStateOf(uiState.value.currentIndex), visit, onBack, 1).invoke() },
    onNext = {
      storyTracker.trackNext(uiState.value)
      viewModel.onNext()
    },
    onPrevious = {
      StoryCounterAction(storyAnalytics, null, mutableStateOf(uiState.value.currentIndex), 0).invoke()
      viewModel.onPrevious()
    },
    onHold = { StoryCounterAction(storyAnalytics, null, mutableStateOf(uiState.value.currentIndex), 1).invoke() },
    onSwipeUpDismiss = { StoryDismissAction(storyAnalytics, null, mutableStateOf(uiState.value.currentIndex), visit, onBack, 0).invoke() },
    onReactionClick = { emoji ->
      handleStoryReaction(
        emoji,
        viewModel,
        isWhatsAppInstalled,
        scope,
        shareHelper,
        uiState,
        storyTracker,
        dorreTroController
      )
    },
    onSwipeUp = { openStoryCta(uiState.value, storyTracker, navigator, uriHandler) },
    onReactionBurstConsumed = viewModel::consumeReactionBurst,
    whatsAppEnabled = isWhatsAppInstalled
  )
}

/**
 * Video and live video count as video; any other type, or no attachment, counts as image. With 5
 * posts at index 1: position 2, seen 2, unseen 3. like_count is the sum of all the post's reaction
 * counts.
 */
fun buildStoryAnalyticsParams(
  story: StoryPost,
  state: StoriesUiState
): JsonObject {
  val storyType = if (story.attachment?.type == MediaType.LIVE_VIDEO || story.attachment?.type == MediaType.VIDEO) "video" else "image"
  val storiesSeen = state.currentIndex + 1 // 1-based: first story = 1
  val storiesVisible = state.posts.size
  // Kept at zero or above, so the count cannot go negative if the index runs past the last post.
  val storiesUnseen = (storiesVisible - storiesSeen).coerceAtLeast(0)
  val likeCount = story.reactionCounts.sumOf { it.count }

  return buildJsonObject {
    put("name", story.header)
    put("position", state.currentIndex + 1)
    put("story_type", storyType)
    put("stories_visible", storiesVisible)
    put("stories_seen_count", storiesSeen)
    put("stories_unseen_count", storiesUnseen)
    put("like_count", likeCount)
  }
}

/**
 * Reads state and reports gestures, but keeps the viewer's own passing state in remembered
 * holders. That state covers progress, pause, video readiness, elapsed time, bursts, anchor
 * positions and container size. onClose defaults to onBack, and hold and swipe-up dismiss default
 * to doing nothing.
 */
@Composable
fun StoriesScreen(
  state: StoriesUiState,
  onBack: () -> Unit,
  onNext: () -> Unit,
  onPrevious: () -> Unit,
  onReactionClick: (StoryEmoji) -> Unit,
  onSwipeUp: () -> Unit,
  onReactionBurstConsumed: () -> Unit,
  whatsAppEnabled: Boolean,
  sharedVideoSession: M3u8Resolver = koinInject(),
  onClose: () -> Unit = onBack,
  onHold: () -> Unit = {},
  onSwipeUpDismiss: () -> Unit = {}
) {
  val post = state.currentPost
  val posts = state.posts
  val currentIndex = state.currentIndex
  val reactionBursts = remember { mutableStateListOf<ReactionBurst>() }
  val reactionAnchors = remember { mutableStateMapOf<StoryEmoji, Offset>() }
  val progress = remember { Animatable(0f) }
  // True while a finger is down on either tap zone, and after a CTA click. It stops video playback
  // and is a key of the progress effect.
  val isPaused = remember { mutableStateOf(false) }
  val isVideoReady = remember { mutableStateOf(false) }
  // The screen counts as in the background below STARTED. Video plays only when it is started and
  // not paused.
  val isStarted = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
    .isAtLeast(Lifecycle.State.STARTED)
  val isInBackground = !isStarted
  // Recreated as null whenever the post or its url changes, so the previous post's resolved url is
  // not reused.
  val resolvedVideoUrl = remember(post?.id, post?.attachment?.url) { mutableStateOf<String?>(null) }

  LaunchedEffect(post?.id, post?.attachment?.url) {
    val url = post?.attachment?.url
    // Image posts and blank urls stay null and need no resolving. Any other url goes through
    // resolvePlaylistUrl.
    resolvedVideoUrl.value = if (url.isNullOrBlank() || post.attachment.type == MediaType.IMAGE) null else sharedVideoSession.resolvePlaylistUrl(url)
  }

  val containerWidth = remember { mutableStateOf(0f) }
  val containerHeight = remember { mutableStateOf(0f) }
  val density = LocalDensity.current

  // Each new burst seed in the state queues a burst, and the view model is told once it is
  // consumed.
  LaunchedEffect(state.reactionBurstSeed) {
    enqueueReactionBurst(state, reactionBursts, onReactionBurstConsumed)
  }
  // On each change of story, readiness goes back to false, so the new post's video must report
  // loaded again.
  LaunchedEffect(currentIndex, post?.id) {
    isVideoReady.value = false
  }
  val storyElapsed = remember { mutableStateOf(0L) }
  // The elapsed time restarts at zero only when the story changes. The progress effect's other
  // keys keep it as it is.
  LaunchedEffect(currentIndex, post?.id) {
    storyElapsed.value = 0L
  }
  // Restarted whenever the story, the pause, video readiness or background state changes. It
  // receives onBack and onNext, so it can end the viewer or advance once a story finishes.
  LaunchedEffect(currentIndex, post?.id, isPaused.value, isVideoReady.value, isInBackground) {
    runStoryProgress(
      post,
      isInBackground,
      progress,
      isPaused,
      isVideoReady,
      storyElapsed,
      state,
      onBack,
      onNext
    )
  }

  // The measured size lets bursts be placed before their reaction buttons report a position.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .testTag("stories_screen")
      .background(Color.Black, RectangleShape)
      .windowInsetsPadding(WindowInsets.navigationBars)
      .onSizeChanged { size ->
        containerWidth.value = size.width.toFloat()
        containerHeight.value = size.height.toFloat()
      }
  ) {
    if (posts.isNotEmpty()) {
      // Keying on the post id throws away the previous post's player or image, so each post gets a
      // fresh one.
      key(post?.id) {
        val attachment = post?.attachment
        if (attachment != null) {
          when (attachment.type) {
            MediaType.LIVE_VIDEO, MediaType.VIDEO -> {
              // Until resolving finishes, the raw attachment url is played.
              val url = resolvedVideoUrl.value ?: attachment.url
              // onLoading sets readiness true the first time loading ends. It stays true until the
              // story changes.
              storyVideoPlayer(
                url = url,
                playWhenReady = !isPaused.value && isStarted,
                modifier = Modifier
                  .fillMaxSize()
                  .testTag("stories_media_video"),
                onLoading = { loading -> if (!loading) isVideoReady.value = true }
              )
            }
            else -> NetworkImage(
              url = attachment.url,
              contentDescription = null,
              modifier = Modifier
                .fillMaxSize()
                .testTag("stories_media_image"),
              contentScale = ContentScale.Crop
            )
          }
        }
      }

      StoryGradientOverlay(
        Modifier
          .fillMaxSize()
          .testTag("stories_screen_content_gradient_overlay")
      )

      // Tap zones: left half goes back, right half advances; on the last story an upward swipe
      // (more vertical than sideways) closes the stories (StoryGestureHandler's swipe, swipe_up)
      Row(modifier = Modifier.fillMaxSize().pointerInput(currentIndex, posts.size) {
        // dx and dy add up the whole drag and are zeroed at each drag start. The pointerInput keys
        // restart this block when the index or post count changes, so the state it reads is
        // current.
        var dx = 0f
        var dy = 0f
        // A dismiss needs the last story and an upward pull of more than 48 dp. For example, dy of
        // -60 dp with dx of 20 dp dismisses, while dy of -60 dp with dx of 80 dp does not.
        detectDragGestures(onDragStart = { dx = 0f; dy = 0f }, onDragEnd = {
          if (state.currentIndex >= state.posts.lastIndex && -dy > 48.dp.toPx() && abs(dy) > abs(dx)) onSwipeUpDismiss()
        }) { change, drag -> change.consume(); dx += drag.x; dy += drag.y }
      }) {
        Box(
          modifier = Modifier
            .weight(1f)
            .fillMaxSize()
            .pointerInput(currentIndex) {
              // Any press pauses until release. A long press also reports a hold, and a quick tap
              // goes to the previous story.
              detectTapGestures(
                onPress = {
                  isPaused.value = true
                  tryAwaitRelease()
                  isPaused.value = false
                },
                onLongPress = { onHold() },
                onTap = { onPrevious() }
              )
            }
            .testTag("stories_tap_previous")
        )
        Box(
          modifier = Modifier
            .weight(1f)
            .fillMaxSize()
            .pointerInput(currentIndex, posts.size) {
              // On the last story a tap leaves the viewer through onBack instead of advancing.
              detectTapGestures(
                onPress = {
                  isPaused.value = true
                  tryAwaitRelease()
                  isPaused.value = false
                },
                onLongPress = { onHold() },
                onTap = {
                  if (state.currentIndex >= state.posts.lastIndex) onBack() else onNext()
                }
              )
            }
            .testTag("stories_tap_next")
        )
      }

      Column(
        modifier = Modifier
          .align(Alignment.TopStart)
          .fillMaxWidth()
          .windowInsetsPadding(WindowInsets.statusBars)
          .padding(horizontal = 12.dp, vertical = 8.dp)
      ) {
        // One bar per post, filled by the progress animation for the current index.
        StoryProgressBar(
          count = posts.size,
          currentIndex = state.currentIndex,
          progress = progress.value
        )
        Row(
          modifier = Modifier
            .padding(top = 18.dp)
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
          // The top button calls onClose rather than onBack. With the route's callbacks it goes
          // through the dismiss action.
          Box(
            modifier = Modifier
              .size(32.dp)
              .testTag("stories_back_button")
              .pointerInput(Unit) { detectTapGestures { onClose() } },
            contentAlignment = Alignment.Center
          ) {
            Icon(
              imageVector = Icons.AutoMirrored.Filled.ArrowBack,
              contentDescription = null,
              modifier = Modifier
                .size(24.dp)
                .testTag("stories_advance_story_ic_back_2"),
              tint = Color.White
            )
          }
          StoryHeader(
            title = post?.header ?: "",
            subtitle = post?.description ?: "",
            modifier = Modifier.padding(top = 1.dp)
          )
        }
      }

      // Bursts are 107 dp wide and rise 482 dp. At density 2, an anchor at (300, 1500) px gives x
      // = 300 - 107 = 193 and y = 1500 - 16 - 964 = 520.
      val halfBurstWidth = with(density) { 107.dp.toPx() } / 2f
      val burstRise = with(density) { 482.dp.toPx() }
      val anchorGap = with(density) { 8.dp.toPx() }
      for (burst in reactionBursts) {
        // Bursts rise from their reaction button, or from the bottom center if it is not positioned yet
        val anchor = reactionAnchors[burst.emoji]
        val x = if (anchor != null) {
          (anchor.x - halfBurstWidth).roundToInt()
        } else {
          (containerWidth.value / 2f - halfBurstWidth).roundToInt()
        }
        val y = if (anchor != null) {
          (anchor.y - anchorGap - burstRise).roundToInt()
        } else {
          (containerHeight.value - burstRise).roundToInt()
        }
        // Keyed by burst id, so removing a finished burst from the list does not restart the
        // others.
        key(burst.id) {
          ReactionBurstAnimation(
            id = burst.id,
            emoji = burst.emoji,
            onFinished = { reactionBursts.remove(burst) },
            modifier = Modifier
              .offset { IntOffset(x, y) }
              .testTag("stories_screen_content_reaction_burst")
          )
        }
      }

      val ctaText = post?.cta?.text
      // The CTA shows only for non-blank text. A click pauses the story before the CTA opens.
      if (ctaText != null && !ctaText.isBlank()) {
        StoryCtaButton(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 159.dp)
            .testTag("stories_cta"),
          text = ctaText,
          onClick = {
            isPaused.value = true
            onSwipeUp()
          }
        )
      }

      // The dock reports where each reaction button sits, and those positions are the anchors the
      // bursts rise from.
      if (post != null) {
        StoryReactionDock(
          story = post,
          onReactionClick = onReactionClick,
          onAnchorPositioned = { emoji, offset -> reactionAnchors[emoji] = offset },
          whatsAppEnabled = whatsAppEnabled,
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp)
            .testTag("stories_reaction_dock")
        )
      }
    } else {
      // With no posts yet, only a back button and a loader are shown.
      Box(
        modifier = Modifier
          .align(Alignment.TopStart)
          .windowInsetsPadding(WindowInsets.statusBars)
          .padding(horizontal = 12.dp, vertical = 8.dp)
      ) {
        Box(
          modifier = Modifier
            .size(32.dp)
            .testTag("stories_back_button")
            .pointerInput(Unit) { detectTapGestures { onClose() } },
          contentAlignment = Alignment.Center
        ) {
          Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
              .size(24.dp)
              .testTag("stories_advance_story_ic_back"),
            tint = Color.White
          )
        }
      }
      val loaderColor = Color.White
      CircularProgressIndicator(
        modifier = Modifier
          .align(Alignment.Center)
          .testTag("stories_loader"),
        color = loaderColor
      )
    }
  }
}
