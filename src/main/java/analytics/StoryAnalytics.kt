package analytics

import analytics4.AnalyticsTracker
import app.dashboard.StoryUiItem
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/**
 * The story viewer's gesture events (previous, hold, swipe up, close: app/story/chrome's actions)
 * and the visit's properties, sent through the app's analytics tracker as the stories screen's
 * other events are; [source] is where the stories were opened from.
 */
class StoryAnalytics(val tracker: AnalyticsTracker, private val source: String) {

    /** The source, the page's 1-based position and, for a dashboard story page, its type and title. */
    fun eventBuilder(story: StoryUiItem?, index: Int?): Map<EventProperty, Any?> = buildMap {
        put(EventProperty.SOURCE, source)
        if (index != null) put(EventProperty.STORY_POSITION, index + 1)
        if (story != null) {
            put(EventProperty.STORY_TYPE, story.storyType)
            put(EventProperty.TITLE, story.title)
        }
    }

    /** One gesture on the page at [index]: a click on the story widget named by [event] ("previous_story", "close"...). */
    fun trackEvent(story: StoryUiItem?, index: Int, event: String) =
        tracker.trackWidget(ScreenName.STORIES, Widget.STORY, Action.CLICK, eventBuilder(story, index) + (EventProperty.ACTION_TYPE to event))
}
