/*
 * Renders one pager page as a status item. The pager calls this content with a page number. The
 * content picks that page's widget, builds its navigation, click, action, state-update and
 * tracking handlers, and passes them to StatusItem.
 */
package app.status

import analytics2.ScreenTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.AudioPlayerHolder
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.foundation.pager.PagerScope
import functions.ActionCallback
import functions.AnimatedPaymentContent
import androidx.navigation.NavController as Navigator
import navigation.WidgetNavigationHandler
import state.StateUpdateAction
import app.ui6.ProfileInfo
import ui2.TextBlockResult

/**
 * The MutableState fields are shared with the caller and handed to the handlers as objects rather
 * than as read values.
 */
class PagerPageContent(
    private val pages: List<StatusWidget>,
    private val pageIndex: Int,
    private val selectedItem: AudioPlayerHolder?,
    private val selectedCategoryState: MutableState2<String>,
    private val onCategorySelected: Navigator,
    private val categoryId: String,
    private val tracker: ScreenTracker,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val item: TextBlockResult,
    private val title: String,
    private val countState: MutableState2<Long?>,
    private val valueState: MutableState2<ProfileInfo>,
) : AnimatedPaymentContent {

    @Composable
    override fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // A page number outside pages renders nothing instead of throwing.
        val widget = pages.getOrNull(page) ?: return
        // Every other page gets a selection holding null, so only one page has the player.
        val isCurrentPage = page == pageIndex
        // Only the page at pageIndex gets the selected player.
        val playerSelection = PlayerSelection(if (isCurrentPage) selectedItem else null)
        // Reading valueState here subscribes this composable, so a change to the profile value
        // recomposes the page.
        val value = valueState.value
        // Each handler is remembered against its keys, so it is rebuilt only when one of them
        // changes and otherwise survives recomposition.
        val onNavigate = remember(selectedCategoryState, onCategorySelected, categoryId, widget, page) {
            WidgetNavigationHandler(page, widget, onCategorySelected, categoryId, selectedCategoryState)
        }
        val onClick = remember(
            tracker, page, categoryId, widget, enabled, visible, selectedCategoryState, onCategorySelected,
        ) {
            WidgetClickTracker(tracker, page, widget, categoryId, enabled, visible, onCategorySelected, selectedCategoryState)
        }
        val onAction: ActionCallback = remember(item, widget, title) {
            WidgetActionHandler(item, widget, title, null, 0)
        }
        // This has no keys, so one instance lasts as long as this page stays in composition.
        val staticHandler = remember { StaticWidgetHandler(2, 0, null) }
        // This is rebuilt only when a different state object is passed, not when the count value
        // changes.
        val onCountAction = remember(countState) { StateUpdateAction(countState, 6) }
        val onCategoryAction = remember(selectedCategoryState) { StateUpdateAction(selectedCategoryState, 7) }
        // This uses the same keys as onClick except for the navigator and the category state,
        // which it never receives.
        val onEvent = remember(tracker, page, categoryId, widget, enabled, visible) {
            WidgetEventTracker(tracker, page, widget, categoryId, enabled, visible)
        }
        val onTrack = remember(tracker, page, categoryId, widget, enabled, visible) {
            WidgetActionTracker(tracker, page, widget, categoryId, enabled, visible)
        }
        StatusItem(
            widget,
            playerSelection,
            value,
            onNavigate,
            onClick,
            onAction,
            staticHandler,
            onCountAction,
            onCategoryAction,
            onEvent,
            onTrack,
            true,
        )
    }
}
