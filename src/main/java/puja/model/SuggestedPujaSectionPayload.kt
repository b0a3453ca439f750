package puja.model

import app.components2.Inset
import serialization.*
import kotlinx.serialization.Serializable as WithSerializer
import puja.model.SuggestedPujaItem as SuggestedPujaCardPayload
import puja.model.SuggestedPujaListPage as ListPage

@WithSerializer
data class SuggestedPujaSectionPayload(
    val title: SuggestedText? = null,
    val bgColor: SuggestedColor? = null,
    val container: SuggestedPujaContainer? = null,
    val l1CardCount: Int = 0,
    val cardStyle: SuggestedPujaCardStyle? = null,
    val cards: List<SuggestedPujaCardPayload> = emptyList(),
    val seeAllCta: SuggestedButton? = null,
    val listPage: ListPage? = null,
    val inset: Inset? = null,
    val eventParams: Map<String, String>? = null,
)
