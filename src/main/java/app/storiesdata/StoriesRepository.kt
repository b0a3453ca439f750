/*
 * Loads story posts and sends reaction patches through StoriesApi. Any result that is not
 * ApiState.Success becomes null or false. Posts are sorted by their order field and then mapped
 * with toStoryPost. The mapping drops posts with a blank id, skips unknown reaction types and
 * incomplete CTAs, and turns null flags into false.
 */
package app.storiesdata

import app.reaction.type.MediaType
import app.reaction.type.ReactionBurstType
import app.reaction.type.StoryAttachment
import app.reaction.type.StoryCta
import app.reaction.type.StoryIcon
import app.reaction.type.StoryPost
import app.reaction.type.StoryPostReactionsPatch
import app.reaction.type.StoryReactionCount
import app.reaction.type.StoryShare
import app.stories.network.StoriesApi
import app.stories.network.StoryPostDto
import app.ui6.ApiState

/** Story posts from [StoriesApi], mapped to the domain [StoryPost] (posts without an id are dropped). */
class StoriesRepository(private val api: StoriesApi) {

    /** The posts in their server order, or null when the call fails. */
    suspend fun fetchPosts(tutorial: Boolean): List<StoryPost>? {
        val result = api.fetchPosts(tutorial)
        if (result !is ApiState.Success) return null
        // sortedBy is stable, so posts with equal order keep the server's relative order. Blank
        // ids are dropped only after sorting.
        return result.data.posts.sortedBy { it.order }.mapNotNull { it.toStoryPost() }
    }

    /**
     * True only for ApiState.Success; the response body is not read.
     */
    suspend fun sendReactions(patch: StoryPostReactionsPatch): Boolean =
        api.fetchPostCounts(patch) is ApiState.Success
}

private fun StoryPostDto.toStoryPost(): StoryPost? {
    if (id.isBlank()) return null
    val attachment = attachment?.let { dto ->
        val type = MediaType.entries.firstOrNull { it.rawValue.equals(dto.type, ignoreCase = true) } ?: MediaType.UNKNOWN
        StoryAttachment(type, dto.url)
    }
    // A CTA needs both non-blank text and a non-blank deeplink, otherwise it is null. isExternal
    // counts as true only when it is exactly true.
    val cta = cta?.takeIf { it.text.isNotBlank() && it.deeplink.isNotBlank() }?.let { StoryCta(it.text, it.deeplink, it.isExternal == true) }
    // Flattens the counts of all reaction groups into one list. A count whose type matches no
    // apiType is skipped, and a null count becomes 0. The same type from two groups gives two
    // entries.
    val reactions = reactionCounts.orEmpty().flatMap { it.reactions }.flatMap { it.reactionCounts }.mapNotNull { dto ->
        val type = ReactionBurstType.entries.firstOrNull { it.apiType == dto.type } ?: return@mapNotNull null
        StoryReactionCount(type, dto.count ?: 0)
    }
    return StoryPost(
        id = id,
        tutorial = tutorial == true,
        header = header,
        description = description,
        pinned = pinned,
        startTime = startTime,
        viewTimeSec = viewTime,
        compressed = compressed == true,
        iconText = iconText,
        attachment = attachment,
        cta = cta,
        icon = icon?.let { StoryIcon(it.type, it.url) },
        share = share?.let { StoryShare(it.ctaText, it.deeplink, it.iconUrl, it.shareText) },
        reactionCounts = reactions,
    )
}
