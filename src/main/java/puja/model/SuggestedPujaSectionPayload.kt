/*
 * Serializable description of a suggested puja section. It holds an optional title, background,
 * container, card style, see-all button, list page, inset and event parameters, plus a card count
 * that defaults to 0 and a card list that defaults to empty. Multi-word properties are serialized
 * under snake_case keys via SerialName.
 */
package puja.model

import kotlinx.serialization.SerialName
import app.components2.Inset
import serialization.*
import kotlinx.serialization.Serializable
import puja.model.SuggestedPujaItem as SuggestedPujaCardPayload
import puja.model.SuggestedPujaListPage as ListPage

/**
 * Card entries are SuggestedPujaItem and listPage is SuggestedPujaListPage, both named through
 * import aliases.
 */
@Serializable
data class SuggestedPujaSectionPayload(
    val title: SuggestedText? = null,
    @SerialName("bg_color") val bgColor: SuggestedColor? = null,
    val container: SuggestedPujaContainer? = null,
    @SerialName("l1_card_count") val l1CardCount: Int = 0,
    @SerialName("card_style") val cardStyle: SuggestedPujaCardStyle? = null,
    val cards: List<SuggestedPujaCardPayload> = emptyList(),
    @SerialName("see_all_cta") val seeAllCta: SuggestedButton? = null,
    @SerialName("list_page") val listPage: ListPage? = null,
    val inset: Inset? = null,
    @SerialName("event_params") val eventParams: Map<String, String>? = null,
)
