/*
 * Routes one argument to one of several actions on the bound receiver, picked by kind. Kinds 0 to
 * 2 take a query string: they log a click through the view model's analytics, write the query into
 * its UI state and start a search with the state's current filters and category. Kind 3 passes an
 * event to a dispatcher, and any other kind treats the argument as a continuation and runs the
 * loader's suspending call.
 */
package app.search

import analytics.SearchAnalytics
import app.search2.SearchViewModel
import content.ContentLoader
import dispatch.EventDispatcher
import event.Event
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Function reference shared by several callbacks; [kind] selects which target is invoked:
 * 0 = suggestion click, 1 = previously searched click, 2 = popular click,
 * 3 = event dispatch, anything else = suspending content load.
 */
class SearchSuggestionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Both receiver and p1 are cast without checks, so a receiver or argument that does not match
     * kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val query = p1 as String
            val viewModel = receiver as SearchViewModel
            val analytics = viewModel.analytics
            val position = 0.toString()
            val state = viewModel.uiState
            // The state is read before the update below, so the logged "query" is the text typed
            // before the click, not the clicked suggestion.
            val properties = buildJsonObject {
                put("query", state.value.query)
                put("position", 0)
            }
            SearchAnalytics.logSuggestionClick(
                analytics,
                query,
                position,
                properties,
                "Suggestions",
                state.value.query
            )
            // This update must stay after the logging call, or the analytics would see the clicked
            // query instead of the typed one; only this branch also empties the suggestion list.
            state.update { it.copy(query = query, suggestions = emptyList()) }
            viewModel.search(query, state.value.filters, state.value.category)
            Unit
        }
        1 -> {
            val query = p1 as String
            val viewModel = receiver as SearchViewModel
            val analytics = viewModel.analytics
            val position = 0.toString()
            val properties = buildJsonObject {
                put("query", query)
                put("position", 0)
            }
            analytics.logClick("widget", query, position, properties, "Previously_searched", "0", query)
            val state = viewModel.uiState
            state.update { it.copy(query = query) }
            // The query is passed in directly, while filters and category come from the state,
            // which the update above leaves unchanged.
            viewModel.search(query, state.value.filters, state.value.category)
            Unit
        }
        2 -> {
            val query = p1 as String
            val viewModel = receiver as SearchViewModel
            val analytics = viewModel.analytics
            val position = 0.toString()
            val properties = buildJsonObject {
                put("query", query)
                put("position", 0)
            }
            analytics.logClick("widget", query, position, properties, "Popular", "0", query)
            val state = viewModel.uiState
            state.update { it.copy(query = query) }
            viewModel.search(query, state.value.filters, state.value.category)
            Unit
        }
        3 -> {
            val event = p1 as Event
            (receiver as EventDispatcher).dispatch(event)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val continuation = p1 as Continuation<Any?>
            val loader = receiver as ContentLoader
            // The loaded value is dropped; only a suspension marker is passed through.
            val result = suspend { loader.loadContent() }.startCoroutineUninterceptedOrReturn(continuation)
            // This follows the suspend calling convention: it returns COROUTINE_SUSPENDED when the
            // load suspends, so the caller's continuation resumes later, and returns Unit when the
            // load finished at once.
            if (result !== COROUTINE_SUSPENDED) Unit else result
        }
    }
}
