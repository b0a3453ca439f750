package app.flow12

import puja.model.SuggestedPujaSectionPayload

/** One page of astro-suggested pujas: the section with its cards, and the cursor of the next page. */
data class AstroSuggestionsPage(
    val section: SuggestedPujaSectionPayload,
    val nextCursor: String?,
    val isLastPage: Boolean,
)
