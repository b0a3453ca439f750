/*
 * Reacts to a tap on a story reaction in three steps that run in order on each call: it logs an
 * analytics event, raises the reaction tally for the current post and, for SHARE, starts a share.
 * The analytics and share steps read the current post from stateHolder. The tally step reads it
 * from store.stateFlow and also records it in store.reactionCountsByPost. Each step does nothing
 * when its own source has no current post.
 */
package app.actions4

import app.analytics.StoryAnalyticsTracker
import androidx.compose.runtime.MutableState as MutableState2
import app.reaction.type.MediaType
import app.reaction.type.ReactionBurstType
import app.reaction.type.StoriesUiState
import app.reaction.type.StoryReactionCount
import app.story.StoryDetailsBuilder
import app.story.state.StoryViewState
import app.ui6.ShareHelper
import app.ui6.VideoDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sharing.ShareLauncher

/**
 * Handles reaction click events including:
 * - Analytics tracking for each reaction
 * - Local reaction count cache and optimistic reaction count updates
 * - Share functionality for SHARE reaction (image via WhatsApp, video, or text)
 */
class ReactionClickHandler(
    val store: StoryViewState,
    val whatsAppEnabled: Boolean,
    val shareLauncher: ShareLauncher,
    val scope: CoroutineScope,
    val textSharer: ShareHelper,
    val stateHolder: MutableState2<StoriesUiState>,
    val tracker: StoryAnalyticsTracker,
    val context: VideoDownloader?
) : (ReactionBurstType) -> Unit {

    override fun invoke(type: ReactionBurstType) {

        val state = stateHolder.value
        val post = state.getCurrentPost()

        // Analytics are skipped when no post is current. Otherwise position is sent 1-based, so
        // currentIndex 0 reports 1, and the media type is video only for VIDEO attachments and
        // image for everything else, including no attachment.
        if (post != null) {

            // ✅ 1. Determine engagement type
            val engagementType = when (type) {
                // Maps each burst type to the label sent as the engagement type. NAMASTE is
                // reported as Pray, and SHARE is reported as WA Share whether or not the share
                // later goes to WhatsApp.
                ReactionBurstType.HEART -> "Heart"
                ReactionBurstType.NAMASTE -> "Pray"
                ReactionBurstType.OM -> "Om"
                ReactionBurstType.SHARE -> "WA Share"
            }

            // ✅ 2. Track Engagement
            tracker.trackEngagement(
                type = engagementType,
                position = state.currentIndex + 1,
                storyId = post.id,
                mediaType = if (post.attachment?.type == MediaType.VIDEO) "video" else "image",
                storyDetails = StoryDetailsBuilder.build(post, state),
                source = "engagement_widget",
                page = "engagement_section"
            )
        }

        // ✅ 3. Update local reaction counters (cache + optimistic UI)
        val current = store.stateFlow.value
        val currentPost = current.getCurrentPost()

        if (currentPost != null) {
            val postId = currentPost.id

            // Update local reaction count cache
            val counts = store.reactionCountsByPost.getOrPut(postId) { mutableMapOf() }
            // The tally starts from 0 for a type not yet seen, so the first tap on a post stores 1
            // and the third stores 3.
            counts[type] = (counts[type] ?: 0) + 1

            // Update UI state with optimistic reaction
            store.stateFlow.update { state ->

                val updatedPosts = state.posts.toMutableList()

                val currentIndex = state.currentIndex

                // The new counts are built from currentPost, read before update, and written at
                // the state's currentIndex.
                val updatedCounts = currentPost.reactionCounts.toMutableList()

                val index = updatedCounts.indexOfFirst { it.type == type }

                // Example: counts [HEART 3] with a HEART tap become [HEART 4], and with an OM tap
                // they become [HEART 3, OM 1].
                if (index >= 0) {

                    val old = updatedCounts[index]

                    updatedCounts[index] =
                        old.copy(count = old.count + 1)

                } else {

                    updatedCounts.add(
                        StoryReactionCount(
                            type = type,
                            count = 1
                        )
                    )
                }

                updatedPosts[currentIndex] =
                    currentPost.copy(reactionCounts = updatedCounts)

                // reactionBurstSeed rises by one on every tap, so consumers can tell two taps of
                // the same type apart.
                state.copy(
                    posts = updatedPosts,
                    reactionBurstType = type,
                    reactionBurstSeed = state.reactionBurstSeed + 1
                )
            }
        }

        // ✅ 4. Handle Share reaction
        if (type == ReactionBurstType.SHARE) {

            // Re-reads stateHolder here instead of reusing the post from the analytics step.
            val state = stateHolder.value
            val post = state.getCurrentPost()

            val share = post?.share
            val imageUrl = post?.attachment?.url
            val isImage = post?.attachment?.type == MediaType.IMAGE

            // The post's own CTA deeplink takes priority over the share deeplink.
            val deeplink: String? =
                post?.cta?.deeplink
                    ?: share?.deeplink

            // Build share text
            val shareText = buildString {
                // Text and deeplink are each added only when not blank, joined by a newline. Text
                // T with deeplink D gives T, newline, D; only D gives just D; neither gives an
                // empty string.
                share?.shareText?.takeIf { it.isNotBlank() }?.let { append(it) }
                deeplink
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        if (isNotEmpty()) append("\n")
                        append(it)
                    }
            }

            when {
                // ✅ Image + WhatsApp enabled
                isImage && !imageUrl.isNullOrBlank() && whatsAppEnabled -> {
                    // Blank share text is sent as null, so only the image link reaches WhatsApp.
                    shareLauncher.openLink(
                        linkUrl = imageUrl,
                        text = shareText.ifBlank { null },
                        packageName = "com.whatsapp"
                    )
                }

                // ✅ Non-image media with a URL
                !isImage && !imageUrl.isNullOrBlank() -> {
                    // Reached only for non-image attachments with a URL, so an image with WhatsApp
                    // off falls through to the text branch. A null downloader makes the launched
                    // coroutine do nothing.
                    scope.launch {
                        // The built share text is passed as postId.
                        context?.multiStep(
                            postId = shareText,
                            mediaUrl = imageUrl
                        )
                    }
                }

                // ✅ Text-only fallback
                shareText.isNotBlank() -> {
                    // When no branch matches, for example with no media and blank text, the tap
                    // shares nothing.
                    textSharer.shareText(shareText)
                }
            }

        }

    }
}
