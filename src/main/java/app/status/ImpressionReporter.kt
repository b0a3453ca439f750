/*
 * Builds a suspend block that reports a card impression for one status widget. The block gives up
 * early when the item id is null, when the selected id is null or differs from the current id, or
 * when index falls outside items. Otherwise it records the pair in the shared impressedSet and
 * sends a tracker event with a 1-based position and analytics JSON.
 */
package app.status

import analytics2.ImpressionEvent
import analytics2.ScreenTracker
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope

fun ImpressionReporter(
    itemId: String?,
    items: List<StatusWidget>,
    index: Int,
    tracker: ScreenTracker,
    selectedCategory: String,
    isHighlighted: Boolean,
    isDisabled: Boolean,
    selectedIdState: MutableState<String?>,
    currentIdState: MutableState<String?>,
    impressedSet: MutableState<List<String>>,
): suspend CoroutineScope.() -> Unit = coroutineScope@{
    val id = itemId ?: return@coroutineScope
    val compileSdkDebug = selectedIdState.value
    if (compileSdkDebug == null || compileSdkDebug != currentIdState.value) return@coroutineScope
    val item = items.getOrNull(index) ?: return@coroutineScope
    // Each selected id / item id pair is reported only once.
    val key = "$compileSdkDebug|$id"
    if (key in impressedSet.value) return@coroutineScope
    // The key is stored before tracking, so a later run for the same pair stops at the check
    // above.
    impressedSet.value = impressedSet.value + key
    // Index 0 is reported as position 1.
    val position = index + 1
    val jsonData = buildStatusAnalyticsJson(selectedCategory, item, position)
    tracker.track(
        widget = Widget.CARD,
        action = Action.IMPRESSION,
        function = ImpressionEvent(
            position,
            jsonData,
            selectedCategory,
            item.id ?: "",
            tracker,
            isHighlighted,
            isDisabled
        )
    )
}
