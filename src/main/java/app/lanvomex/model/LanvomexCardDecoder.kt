package app.lanvomex.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** Card decoders keyed by the card's `type`; each turns the card's JSON payload into a card. */
// A top bar with a blank title, and quick actions with no titled item, decode to no card (the decoders' compiled form,
// app/di4/KoinDefinition.kt's last two cases).
private val CARD_DECODERS: Map<String, (Json, JsonElement) -> HomeRoute?> =
    mapOf(
        "top-bar" to { json, payload ->
            json.decodeFromJsonElement(MonthTopBarPayload.serializer(), payload).takeUnless { it.title?.text.isNullOrBlank() }?.let(::TopBarItem)
        },
        "quick-actions" to { json, payload ->
            val data = json.decodeFromJsonElement(QuickActionsPayload.serializer(), payload)
            data.items.filter { !it.title?.text.isNullOrBlank() }.takeUnless { it.isEmpty() }?.let { QuickActions(data.copy(items = it)) }
        },
        "today-panel" to { json, payload ->
            TodayPanel(json.decodeFromJsonElement(TodayPanelPayload.serializer(), payload))
        },
        "month-calendar" to { json, payload ->
            Calendar(json.decodeFromJsonElement(MonthCalendarPayload.serializer(), payload))
        },
        "filter-chips" to { json, payload ->
            FilterChips(json.decodeFromJsonElement(FilterChipsPayload.serializer(), payload))
        },
        "upcoming-events" to { json, payload ->
            UpcomingEvents(json.decodeFromJsonElement(UpcomingEventsPayload.serializer(), payload))
        },
        "audio-guide" to { json, payload ->
            AudioGuide(json.decodeFromJsonElement(AudioGuidePayload.serializer(), payload))
        },
    )

/**
 * Decodes this wrapper's page into a [LanvomexMonthPage]. A card without a
 * payload or a decoder for its type, or whose decode fails, becomes an
 * [UnknownItem2].
 */
internal fun LorsanixDetailDataWrapper.decodeCardList(
    json: Json,
): LanvomexMonthPage {
    // With no page, an empty page with a blank id and no cards is returned instead of failing.
    val page = this.page ?: return LanvomexMonthPage(id = "", cards = emptyList(), bgColor = null, metaData = null)
    val cards =
        page.cards.map { card ->
            val payload = card.payload
            // A type with no entry in the table gets no decoder and falls through to the unknown
            // card.
            val decoder = CARD_DECODERS[card.type]
            val decoded =
                if (payload != null && decoder != null) {
                    // A failed decode of one card is logged and turned into null so the rest of
                    // the page still decodes.
                    runCatching { decoder(json, payload) }
                        .onFailure { e ->
                            logDecodeFailure("LanvomexMonthDecode", "Failed to decode card type=${card.type}: ${e.message}")
                        }
                        .getOrNull()
                } else {
                    null
                }
            // Each input card yields exactly one output card, so the list keeps its length and
            // order.
            decoded ?: UnknownItem2(card.type)
        }
    return LanvomexMonthPage(
        id = page.id,
        cards = cards,
        bgColor = page.bgColor,
        metaData = page.metaData,
    )
}

/** Hook for card decode-failure logs; it writes nothing. */
private fun logDecodeFailure(tag: String, message: String) = Unit

/**
 * Returns a copy of this page whose [UpcomingEvents] cards are rebuilt from
 * [upcoming], or this page unchanged when [upcoming] is null.
 */
internal fun LanvomexMonthPage.applyCardOverride(
    upcoming: UpcomingEventsPayload?,
): LanvomexMonthPage {
    // A null override returns the same instance, not a copy.
    if (upcoming == null) return this
    // Every upcoming-events card is replaced by the same payload; all other cards keep their
    // position.
    val cards =
        this.cards.map { card ->
            when (card) {
                is UpcomingEvents -> UpcomingEvents(upcoming)
                else -> card
            }
        }
    return LanvomexMonthPage(
        id = id,
        cards = cards,
        bgColor = bgColor,
        metaData = metaData,
    )
}
