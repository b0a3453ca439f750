/*
 * Renders one pager page. When the item looked up for the page is a PhotoDarshanComponent, it
 * drives a crossfading darshan view and, if the component has details, a promotional avatar card.
 * The card's three callbacks are built from the shared MutableState holders, so they and this
 * composable read and write the same selection, expansion and flag state.
 */
package app.mandir

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics4.AnalyticsTracker
import app.darshan.GodDarshanContent
import app.data.TaskRepository
import app.mandir2.PhotoDarshanComponent
import app.mandir2.PromotionalAvatarCard
import app.paging.PageItems
import mandir.network.response.God
import app.ui6.CtaClickHandler

class PagerItemContent(
    private val dataSource: PageItems,
    private val repository: TaskRepository,
    private val selectedItemState: MutableState<God?>,
    private val index: Int,
    private val callbacks: CtaClickHandler,
    private val config: AnalyticsTracker,
    private val item: God,
    private val expandedState: MutableState<Boolean>,
    private val flagState: MutableState<*>,
    private val lastShownState: MutableState<*>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // as? yields null for any other item type. That hides the promo card below but still
        // renders GodDarshanContent with a null component.
        val component = itemAt(dataSource, page) as? PhotoDarshanComponent
        Box(modifier = Modifier.fillMaxSize(1.0f)) {
            // Keyed by the selected item's id, so a change of selection fades the old content out
            // while the new content fades in.
            AnimatedContent(
                targetState = selectedItemState.value?.id,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "taskGodDarshanFade"
            ) { targetId ->
                GodDarshanContent(targetId, component, item)
            }
            val details = component?.details
            if (component != null && details != null) {
                // Reading the value during composition makes the page recompose when expansion
                // changes.
                val expanded = expandedState.value
                // remember rebuilds each action only when one of its keys changes, so the card
                // gets stable callbacks across recompositions.
                val firstAction = remember(repository, selectedItemState, details, index) {
                    PromoCardAction(repository, details, index, expandedState, selectedItemState, flagState, 0)
                }
                val selectAction = remember(repository, selectedItemState, details, index, callbacks, component, config) {
                    PromoCardSelectAction(repository, details, index, callbacks, component, config, selectedItemState, flagState)
                }
                val lastAction = remember(repository, selectedItemState, details, index) {
                    PromoCardAction(repository, details, index, selectedItemState, flagState, lastShownState, 1)
                }
                PromotionalAvatarCard(details, expanded, firstAction, selectAction, lastAction)
            }
        }
    }
}
