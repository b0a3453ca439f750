package storiesui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.UriHandler
import app.reaction.type.MediaType
import app.reaction.type.ReactionBurstType
import app.reaction.type.StoriesUiState
import app.reaction.type.StoryPost
import app.stories.StoryViewState
import app.ui6.ShareHelper
import app.dorretro.DorreTroController
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storytracking.StoryViewTracker

/** One reaction glyph rising on screen; [id] keeps repeated taps of the same reaction apart. */
data class ReactionBurst(val id: Long, val emoji: ReactionBurstType)

private var nextBurstId = 0L

/** Queues the burst the state asks for (a new [StoriesUiState.reactionBurstSeed] each tap), then marks it consumed. */
fun enqueueReactionBurst(
    state: StoriesUiState,
    bursts: SnapshotStateList<ReactionBurst>,
    onConsumed: () -> Unit
) {
    val type = state.reactionBurstType ?: return
    bursts.add(ReactionBurst(++nextBurstId, type))
    onConsumed()
}

/**
 * A reaction tap: tracked, counted on the post (with its burst), and for SHARE the story is shared
 * (the image to WhatsApp when installed, otherwise its text and link).
 */
fun handleStoryReaction(
    emoji: ReactionBurstType,
    viewModel: StoryViewState,
    whatsAppEnabled: Boolean,
    scope: CoroutineScope,
    shareHelper: ShareHelper,
    uiState: State<StoriesUiState>,
    storyTracker: StoryViewTracker,
    dorreTroController: DorreTroController
) {
    storyTracker.trackReaction(uiState.value, emoji.apiType)
    viewModel.onReaction(emoji)
    if (emoji != ReactionBurstType.SHARE) return
    val post = uiState.value.currentPost ?: return
    val deeplink = post.cta?.deeplink ?: post.share?.deeplink
    val shareText = buildString {
        post.share?.shareText?.takeIf { it.isNotBlank() }?.let { append(it) }
        deeplink?.takeIf { it.isNotBlank() }?.let {
            if (isNotEmpty()) append("\n")
            append(it)
        }
    }
    val mediaUrl = post.attachment?.url
    scope.launch {
        when {
            whatsAppEnabled && post.attachment?.type == MediaType.IMAGE && !mediaUrl.isNullOrBlank() ->
                shareHelper.shareImage(mediaUrl, shareText, dorreTroController)
            !mediaUrl.isNullOrBlank() && post.attachment?.type != MediaType.IMAGE ->
                shareHelper.shareText(if (shareText.isBlank()) mediaUrl else "$shareText\n$mediaUrl")
            shareText.isNotBlank() -> shareHelper.shareText(shareText)
        }
    }
}

/** Opens the current story's call-to-action: an external link in the browser, else the app's deeplink. */
fun openStoryCta(
    state: StoriesUiState,
    storyTracker: StoryViewTracker,
    navigator: DeeplinkHandler,
    uriHandler: UriHandler
) {
    val cta = state.currentPost?.cta ?: return
    if (cta.deeplink.isBlank()) return
    storyTracker.trackCta(state, cta.deeplink)
    if (cta.isExternal) uriHandler.openUri(cta.deeplink) else navigator.open(cta.deeplink)
}

/**
 * Runs the current story's timer: the bar fills over the story's view time (5 s when unset),
 * continuing from the time already spent; then the last story closes, any other moves on.
 * Paused, in the background, or a video that is not ready yet: nothing runs and the spent time stays.
 */
suspend fun CoroutineScope.runStoryProgress(
    post: StoryPost?,
    isInBackground: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    isPaused: MutableState<Boolean>,
    isVideoReady: MutableState<Boolean>,
    elapsed: MutableState<Long>,
    state: StoriesUiState,
    onLast: () -> Unit,
    onNext: () -> Unit
) {
    val story = post ?: return
    val isVideo = story.attachment?.type == MediaType.VIDEO || story.attachment?.type == MediaType.LIVE_VIDEO
    if (isPaused.value || isInBackground || (isVideo && !isVideoReady.value)) return
    val length = (if (story.viewTimeSec > 0) story.viewTimeSec else 5L) * 1000L
    val remaining = (length - elapsed.value).coerceAtLeast(1L)
    progress.snapTo((elapsed.value.toFloat() / length).coerceIn(0f, 1f))
    val startedAt = System.currentTimeMillis()
    try {
        val anim = launch { progress.animateTo(1f, tween(remaining.toInt(), easing = LinearEasing)) }
        delay(remaining)
        anim.cancel()
        elapsed.value = length
        if (state.currentIndex >= state.posts.lastIndex) onLast() else onNext()
    } finally {
        if (elapsed.value < length) elapsed.value = (elapsed.value + System.currentTimeMillis() - startedAt).coerceAtMost(length)
    }
}
