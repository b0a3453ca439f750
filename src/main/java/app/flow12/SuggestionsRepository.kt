package app.flow12

import app.lastviewed.LanguageEvents
import app.payload2.GenericSduiDataWrapper
import app.ui6.ApiStateSuccess
import bottomsheet.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import puja.model.SuggestedPujaSectionPayload

/**
 * Astro-suggested pujas, page by page (cursor), and the first page of the current session kept for
 * the screens that open later. The session counts language changes: a page fetched under an older
 * session is not kept.
 */
class SuggestionsRepository(
    private val apiClient: ApiClient,
    private val json: Json,
    private val languageEvents: LanguageEvents,
) {

    data class CacheState(val session: Int = 0, val firstPage: AstroSuggestionsPage? = null)

    val session: StateFlow<Int> get() = languageEvents.session

    private val _cacheState = MutableStateFlow(CacheState())
    val cacheState: StateFlow<CacheState> = _cacheState.asStateFlow()

    /** The page after [cursor] (the first page for null); null when the call fails or has no section. */
    suspend fun fetchSuggestionsPage(cursor: String?): AstroSuggestionsPage? {
        val result = apiClient.fetchSuggestions(cursor) as? ApiStateSuccess<*> ?: return null
        val page = (result.data as? GenericSduiDataWrapper)?.page ?: return null
        val payload = page.cards.firstNotNullOfOrNull { it.payload } ?: return null
        val section = runCatching {
            json.decodeFromJsonElement(SuggestedPujaSectionPayload.serializer(), payload)
        }.getOrNull() ?: return null
        val nextCursor = (page.metaData?.get("next_cursor") as? JsonPrimitive)?.contentOrNull
        return AstroSuggestionsPage(section, nextCursor, result.isLastPage)
    }

    /** Keeps [page] as the first page of session [gen]; false (nothing kept) when the session moved on. */
    fun cacheFirstPage(gen: Int, page: AstroSuggestionsPage?): Boolean {
        if (session.value != gen) return false
        _cacheState.value = CacheState(gen, page)
        return true
    }
}
