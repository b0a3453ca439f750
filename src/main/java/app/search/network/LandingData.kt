package app.search.network

import app.search.network.LandingCardDto as CardItem
import kotlinx.serialization.Serializable

/**
 * Missing "cards" decodes to an empty list, never null.
 */
@Serializable
data class LandingData(val cards: List<CardItem> = emptyList())
