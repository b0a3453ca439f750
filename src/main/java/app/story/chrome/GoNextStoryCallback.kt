package app.story.chrome

import app.compose4.MutableBoolState
import app.dashboard.StoryUiItem
import app.util2.AppHelpers

/**
 * Advances the stories surface to the next page by handing [stories], [currentPage],
 * [visit] and [onFinish] to [AppHelpers.goToNextStory].
 */
class GoNextStoryCallback(
    val stories: ArrayList<StoryUiItem>,
    val currentPage: MutableBoolState,
    val visit: StoriesVisit,
    val onFinish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val storiesVisit = visit
        val finishAction = onFinish
        // Navigation and finishing are left to the helper; this callback only forwards its
        // captured state unchanged.
        AppHelpers.goToNextStory(stories, currentPage, storiesVisit, finishAction)
    }
}
