/*
 * Turns each download state of the ralmeto page into a UI state and writes it straight into the
 * view model's shared `state` flow, which it also reads to decide what a loading state should
 * show. A loading state becomes `Loading`, unless a page is already shown and no forced refresh
 * was asked for. A success turns each raw card into a typed component, using the view model's
 * `json` to decode card payloads. A backend error becomes an `ErrorState`. One collector is made
 * per load call, and it carries that call's `forceRefresh` flag.
 */
package app.coroutines2

import app.ralmeto.model.TeltazaPromo
import app.ralmeto.model.CurvedTabBar
import app.ralmeto.model.CurvedTabBarPayload
import app.ralmeto.model.DetailMedia
import app.ralmeto.model.DetailMediaPayload
import app.ralmeto.model.HomeCollection
import app.ralmeto.model.HomeCollectionPayload
import app.ralmeto.model.HomeLanvomex
import app.ralmeto.model.HomeLanvomexPayload
import app.ralmeto.model.HoroscopeInfo
import app.ralmeto.model.HoroscopeInfoPayload
import app.ralmeto.model.HoroscopeVGrid
import app.ralmeto.model.HoroscopeVGridPayload
import app.ralmeto.model.LuckyCards
import app.ralmeto.model.LuckyCardsPayload
import app.ralmeto.model.LuckyInfoCards
import app.ralmeto.model.LuckyInfoCardsPayload
import app.ralmeto.model.MantraPromo
import app.ralmeto.model.HomeNavBar
import app.ralmeto.model.HomeNavBarPayload
import app.ralmeto.model.HoroscopeNavBar
import app.ralmeto.model.ObjectivesCards
import app.ralmeto.model.ObjectivesCardsPayload
import app.ralmeto.model.PoojaPromo
import app.ralmeto.model.Pine
import app.ralmeto.model.RalmetoDataWrapper
import app.ralmeto.model.RalmetoDomainPage
import app.ralmeto.model.TextBox
import app.ralmeto.model.TextBoxPayload
import app.ralmeto.model.UnknownZodiacType as UnknownComponent
import app.ui6.ApiState as DownloadState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps download states of the ralmeto page into [RalmetoUiState] values.
 */
class RalmetoCollector(
    private val viewModel: RalmetoViewModel,
    private val forceRefresh: Boolean
) : FlowCollector<DownloadState<RalmetoDataWrapper>> {
    /**
     * Each emitted value produces exactly one new UI state. That state is written at the end of
     * this method, so the `when` below only computes it and never touches the flow directly.
     */
    override suspend fun emit(value: DownloadState<RalmetoDataWrapper>) {
        val newState = when (value) {
            is LoadingState -> {
                val currentState = viewModel.state.value
                // Example: with `forceRefresh` false and a `SuccessState` already shown, a reload
                // keeps the old page on screen. With `forceRefresh` true, or when the current
                // state is `Loading` or an error, the screen switches to `Loading`.
                if (forceRefresh || currentState !is SuccessState) {
                    RalmetoUiState.Loading
                } else {
                    currentState
                }
            }

            is ApiStateSuccess -> {
                val wrapper = value.data
                val json = viewModel.json
                val pageData = wrapper.page
                // A response without page data still yields a success, as an empty page with a
                // blank id, no cards, no colour or image, and the last-page flag set.
                val page = if (pageData == null) {
                    RalmetoDomainPage("", emptyList(), null, null, true)
                } else {
                    // `map` keeps the order and the number of the response cards. Each card gives
                    // exactly one component, because every branch below returns one, and any
                    // exception falls through to `getOrElse`.
                    val components = pageData.cards.map { card ->
                        runCatching<Pine> {
                            // These three card types are read from their own typed fields, not
                            // from `payload`. If that field is null, the card becomes an unknown
                            // component rather than an error.
                            when (card.type) {
                                "teltaza_cards" -> card.teltazaCards?.let { TeltazaPromo(it) } ?: UnknownComponent(card.type)
                                "pooja_cards" -> card.poojaCards?.let { PoojaPromo(it) } ?: UnknownComponent(card.type)
                                "mantra_cards" -> card.mantraCards?.let { MantraPromo(it) } ?: UnknownComponent(card.type)
                                else -> {
                                    val data = card.payload
                                    // For all other types, a card with no payload cannot be
                                    // decoded, so it is marked unknown before its type is even
                                    // checked.
                                    if (data == null) {
                                        UnknownComponent(card.type)
                                    } else {
                                        // The type string picks the serializer. If the payload has
                                        // a shape that serializer rejects, `decodeFromJsonElement`
                                        // throws, and `runCatching` turns that into an unknown
                                        // component. Note that `clear_navigation-bar` is decoded
                                        // with the home nav bar payload serializer but wrapped as
                                        // a `HoroscopeNavBar`.
                                        when (card.type) {
                                            "horoscope-v-grid" -> HoroscopeVGrid(json.decodeFromJsonElement(HoroscopeVGridPayload.serializer(), data))
                                            "lucky-cards" -> LuckyCards(json.decodeFromJsonElement(LuckyCardsPayload.serializer(), data))
                                            "collection" -> HomeCollection(json.decodeFromJsonElement(HomeCollectionPayload.serializer(), data))
                                            "curved-tab-bar" -> CurvedTabBar(json.decodeFromJsonElement(CurvedTabBarPayload.serializer(), data))
                                            "lucky-info-cards" -> LuckyInfoCards(json.decodeFromJsonElement(LuckyInfoCardsPayload.serializer(), data))
                                            "menu-component-nav-bar" -> HomeNavBar(json.decodeFromJsonElement(HomeNavBarPayload.serializer(), data))
                                            "text-box" -> TextBox(json.decodeFromJsonElement(TextBoxPayload.serializer(), data))
                                            "objectives-cards" -> ObjectivesCards(json.decodeFromJsonElement(ObjectivesCardsPayload.serializer(), data))
                                            "info" -> HoroscopeInfo(json.decodeFromJsonElement(HoroscopeInfoPayload.serializer(), data))
                                            "media" -> DetailMedia(json.decodeFromJsonElement(DetailMediaPayload.serializer(), data))
                                            "lanvomex" -> HomeLanvomex(json.decodeFromJsonElement(HomeLanvomexPayload.serializer(), data))
                                            "clear_navigation-bar" -> HoroscopeNavBar(json.decodeFromJsonElement(HomeNavBarPayload.serializer(), data))
                                            else -> UnknownComponent(card.type)
                                        }
                                    }
                                }
                            }
                        }.getOrElse { error ->
                            // A card that fails to decode is replaced instead of failing the whole page
                            println("RalmetoDecode: Failed to decode type='${card.type}': ${error.message}")
                            // The unknown component keeps the card's type string, so the failed
                            // card still holds its place in the list.
                            UnknownComponent(card.type)
                        }
                    }
                    // Id, colour, image and the last-page flag are copied from the response
                    // unchanged; only the cards are converted.
                    RalmetoDomainPage(pageData.id, components, pageData.bgColor, pageData.bgImage, pageData.isLastPage)
                }
                // A success is produced even when some or all cards became unknown components. A
                // decode failure never becomes an `ErrorState`.
                SuccessState(page)
            }

            is BackendError -> {
                // The error's message and type are passed through unchanged.
                ErrorState(value.message, value.type)
            }
        }
        // This is a plain assignment to a `MutableStateFlow`, so the latest emission always wins,
        // and an equal value does not notify collectors again.
        viewModel.state.value = newState
    }
}
