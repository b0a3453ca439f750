/*
 * Runs one of five screen side effects chosen by resumeLabel, each reading its inputs from the
 * untyped target, otherArg and argument fields by casting. Label 0 resets a TextInputController,
 * label 1 starts a listing load on the view model's scope when needed, label 2 runs a focus step,
 * label 3 tracks the profile menu being shown or dismissed, and any other label records a Puja_L2
 * page entry. The secondary constructor fixes the argument layout for label 1. Other labels need
 * the primary constructor with the fields in the types their branch casts to, otherwise invoke
 * throws ClassCastException.
 */
package app.mandir

import analytics.ActionType
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.NavRoute
import h4.o1_2
import app.focus.y_2
import kotlin.text.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listing.ListingViewModel
import loading.ListingLoadLambda
import analytics.screens.ProfileTracker
import puja.PujaEventTracker
import store.storeIdOf
import textinput.TextInputController

class ScreenEventLambda(
    val flag: Boolean,
    val target: Any?,
    val otherArg: Any?,
    val argument: Any?,
    val resumeLabel: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Places the view model in target, type in otherArg and label in argument, and sets label 1,
     * which is how branch 1 reads them back.
     */
    constructor(viewModel: ListingViewModel, flag: Boolean, label: String, type: String) :
        this(flag, viewModel, type, label, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (resumeLabel) {
            0 -> {
                // When flag is set, the text is replaced: it is cleared, then the result of
                // passing argument through the otherArg function is inserted and committed;
                // without flag it is only cleared.
                val controller = target as TextInputController
                if (flag) {
                    controller.clear()
                    controller.insert((otherArg as (String) -> Any?).invoke(argument as String) as String)
                    controller.commit()
                } else {
                    controller.clear()
                }
            }
            1 -> {
                val viewModel = target as ListingViewModel
                val label = argument as String
                val type = otherArg as String
                // The Triple is compared by value. For example, a repeat call with the same flag,
                // label and type on a non-empty list starts no new load.
                val request = Triple(flag, label, type)
                // Reload only when nothing is loaded yet or the request changed
                if (viewModel.uiState.value.items.isEmpty() || viewModel.lastRequest != request) {
                    // The new request is stored and the old items are cleared before the launch,
                    // so a second identical call arriving while the load runs is skipped.
                    viewModel.lastRequest = request
                    viewModel.loadedItems.clear()
                    // The third argument true makes the match case-insensitive, so "Lorsanix" and
                    // "LORSANIX" also count.
                    val isLorsanix = v_2.o(type, "lorsanix", true)
                    // The load runs on viewModelScope and not on the calling coroutine, so it
                    // continues even if this coroutine is cancelled.
                    viewModel.viewModelScope.launch(block = ListingLoadLambda(viewModel, isLorsanix, label, flag))
                }
            }
            2 -> {
                if (flag) {
                    // Nothing happens unless flag is true and focus is non-null. The o1_2 call is
                    // skipped when otherArg is null, but the argument function still runs.
                    val focus = target as y_2?
                    if (focus != null) {
                        y_2.a(focus)
                        (otherArg as o1_2?)?.b()
                        (argument as Function0<*>).invoke()
                    }
                }
            }
            3 -> {
                val profileTracker = target as ProfileTracker
                val menuActionTakenState = otherArg as MutableState<Boolean>
                val menuShownState = argument as MutableState<Boolean>
                // Showing the menu resets the action-taken state and logs a page impression.
                if (flag) {
                    menuActionTakenState.value = false
                    menuShownState.value = true
                    profileTracker.trackEvent(Widget.PAGE, Action.IMPRESSION, "Page_load", "Profile", "NA")
                } else if (menuShownState.value) {
                    menuShownState.value = false
                    if (!menuActionTakenState.value) {
                        profileTracker.trackEvent(Widget.MENU, Action.DISMISS, "Dismiss", "Page", "NA")
                    }
                }
            }
            else -> {
                // Only a true flag does anything. It first sets the snapshot state for the Puja_L2
                // screen, then logs its entry with the store id taken from the NavRoute.
                if (flag) {
                    val snapshotState = argument as MutableState<Any?>
                    val name = ScreenName.PUJA_L2
                    snapshotState.value = CurrentScreenHolder.snapshotFor(name.value)
                    val pujaTracker = target as PujaEventTracker
                    val storeId = storeIdOf(otherArg as NavRoute)
                    pujaTracker.tracker.trackEvent(
                        name,
                        Widget.PAGE,
                        Action.ENTRY,
                        buildMap {
                            put(EventProperty.ACTION_TYPE, ActionType.VIEWED.value)
                            put(EventProperty.ELEMENT_TYPE, "Page")
                            put(EventProperty.ELEMENT_NAME, "Puja_L2")
                            put(EventProperty.SECTION_NAME, "NA")
                            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                            put(EventProperty.STORE_ID, storeId)
                            put(EventProperty.STORE_NAME, "")
                        },
                    )
                }
            }
        }
    }
}
