package app.lastviewed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The puja pages' session: it starts a new one on each app language change, which drops what was
 * kept per store, so pages and suggestions loaded in the old language are not shown again.
 */
class LanguageEvents {
    private val _sessionState = MutableStateFlow(State())
    val sessionState: StateFlow<State> = _sessionState.asStateFlow()

    private val _session = MutableStateFlow(0)
    val session: StateFlow<Int> = _session.asStateFlow()

    fun onLanguageChanged() {
        _sessionState.update { State(session = it.session + 1) }
        _session.value = _sessionState.value.session
    }

    /** The astro suggestion chip the puja-l2 page kept for storeId in this session, or null. */
    fun astroSuggestionChip(storeId: String): AstroSuggestionChip? =
        _sessionState.value.byStoreId[storeId] as? AstroSuggestionChip

    /** [astroSuggestionChip] as it changes. */
    fun astroSuggestionChipFlow(storeId: String): Flow<AstroSuggestionChip?> =
        _sessionState.map { it.byStoreId[storeId] as? AstroSuggestionChip }.distinctUntilChanged()
}
