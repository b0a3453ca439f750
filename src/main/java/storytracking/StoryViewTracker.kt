/*
 * Sends the stories screen's analytics events, each one under the STORIES screen and STORY widget
 * with a different action. A shared property map carries the constructor's source and the current
 * story's details. Reactions and CTA taps add one extra key to that map.
 */
package storytracking

import analytics4.AnalyticsTracker
import app.reaction.type.MediaType
import app.reaction.type.StoriesUiState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/** Sends the stories screen's events (view, next, close, CTA, reaction) with the current story's details. */
class StoryViewTracker(private val tracker: AnalyticsTracker, private val source: String) {

    private fun properties(state: StoriesUiState): Map<EventProperty, Any?> {
        // With no current post, only the source is sent.
        val post = state.currentPost ?: return mapOf(EventProperty.SOURCE to source)
        // Only VIDEO and LIVE_VIDEO count as video; any other type, and a post with no attachment,
        // report "image".
        val video = post.attachment?.type == MediaType.VIDEO || post.attachment?.type == MediaType.LIVE_VIDEO
        // The position and the seen count are both the 1-based index, so index 2 reports 3 for
        // each.
        return mapOf(
            EventProperty.SOURCE to source,
            EventProperty.STORY_ID to post.id,
            EventProperty.STORY_POSITION to state.currentIndex + 1,
            EventProperty.STORY_TYPE to if (video) "video" else "image",
            EventProperty.STORIES_SEEN_COUNT to state.currentIndex + 1,
        )
    }

    fun trackStoryViewed(state: StoriesUiState) {
        // Only the view event is skipped when there is no post; the other events still send a map
        // that holds just the source.
        if (state.currentPost == null) return
        tracker.track(ScreenName.STORIES, Widget.STORY, Action.IMPRESSION, properties(state))
    }

    fun trackNext(state: StoriesUiState) =
        tracker.track(ScreenName.STORIES, Widget.STORY, Action.SWIPE, properties(state))

    fun trackClose(state: StoriesUiState) =
        tracker.track(ScreenName.STORIES, Widget.STORY, Action.EXIT, properties(state))

    fun trackCta(state: StoriesUiState, deeplink: String) =
        tracker.track(ScreenName.STORIES, Widget.STORY, Action.CLICK, properties(state) + (EventProperty.DEEPLINK to deeplink))

    fun trackReaction(state: StoriesUiState, reaction: String) =
        tracker.track(ScreenName.STORIES, Widget.STORY, Action.INTERACTED, properties(state) + (EventProperty.TYPE to reaction))
}
