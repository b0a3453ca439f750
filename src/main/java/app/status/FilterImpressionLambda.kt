/*
 * Sends one filter-impression analytics event for the filters currently held in state. The shared
 * filtersApplied state guards against repeats: the first run sets it and builds a JSON list of
 * every filter with its 1-based position, and later runs find it set and do nothing. create copies
 * the captured values into a fresh instance, so every run reads and writes the same shared state
 * objects.
 */
package app.status

import analytics2.ImpressionEvent
import analytics2.ScreenTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import app.text.split.JsonFieldWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import status.network.StatusFilter

class FilterImpressionLambda(
    @JvmField val tracker: ScreenTracker,
    @JvmField val defaultCategory: String,
    @JvmField val deeplinkCategory: String?,
    @JvmField val isInitialLoad: Boolean,
    @JvmField val isExpanded: Boolean,
    @JvmField val filtersApplied: r2.z0_2<Boolean>,
    @JvmField val filtersState: r2.z0_2<List<StatusFilter>>,
    @JvmField val categoryState: r2.z0_2<String?>,
    continuation: Continuation<*>?
) : a80.h(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return FilterImpressionLambda(
            tracker,
            defaultCategory,
            deeplinkCategory,
            isInitialLoad,
            isExpanded,
            filtersApplied,
            filtersState,
            categoryState,
            continuation
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FilterImpressionLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        gb0.c_2.N(result)
        // The impression is reported only once
        if (!filtersApplied.value) {
            // The flag is set before the event is built, so a later run skips even if building or
            // tracking this one throws.
            filtersApplied.value = true
            val filters = filtersState.value.map {
                it.filterId to it.title
            }
            // Each entry holds the filter's title, id and position. Position is index + 1, so the
            // first filter gets 1 and the third gets 3.
            val jsonFilters = JsonArray(
                filters.mapIndexed { index, pair ->
                    buildJsonObject {
                        JsonFieldWriter.putString(this, "category_name", pair.second)
                        JsonFieldWriter.putString(this, "category_id", pair.first)
                        JsonFieldWriter.putNumber(
                            this,
                            "position",
                            index + 1
                        )
                    }
                }
            )
            // Wraps the array under a single "filters" key and turns it into a string for the
            // event.
            val metadata = JsonObject(
                mapOf("filters" to jsonFilters)
            ).toString()
            val count = filtersState.value.size
            // The origin is deeplink only when a deeplink category exists and still equals the
            // current category. A deeplink of "x" with current category "x" gives deeplink; a
            // current category of "y", or a null deeplink, gives manual.
            val origin = if (deeplinkCategory != null &&
                deeplinkCategory == categoryState.value
            )
                "deeplink"
            else
                "manual"

            tracker.track(
                Widget.FILTER,
                Action.IMPRESSION,
                ImpressionEvent(
                    metadata,
                    count,
                    defaultCategory,
                    tracker,
                    isInitialLoad,
                    isExpanded,
                    origin
                )
            )
        }
        return Unit
    }
}
