/*
 * Turns a raw detail-page response into typed blocks and puts placeholder blocks in place of
 * anything it cannot use, instead of failing. decodeScreen maps each top-level raw card through
 * decodeCardModel, which dispatches on the card type in decodeCard. A section card in turn decodes
 * its inner blocks through decodeBlock and the cardFactories table. Decode errors are caught per
 * card and per inner block, so one bad entry does not drop the rest of the page.
 */
package app.lanvomex.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal fun LorsanixDetailDataWrapper.decodeScreen(json: Json): LorsanixDetailPage {
    // Without a page the result is an empty page: an empty id, no blocks, and null color and
    // metadata.
    val layoutData = page ?: return LorsanixDetailPage("", emptyList(), null, null)
    val cardModels = layoutData.cards.map { decodeCardModel(it, json) }
    return LorsanixDetailPage(
        id = layoutData.id,
        blocks = cardModels,
        bgColor = layoutData.bgColor,
        metaData = layoutData.metaData
    )
}

/**
 * Returns UnknownItem with the raw type when the payload is missing, when the type has no entry in
 * cardFactories, or when the factory throws.
 */
internal fun decodeBlock(raw: SectionRawBlock, json: Json): Block {
    val payload = raw.payload ?: return UnknownItem(raw.type)
    val factory = cardFactories[raw.type] ?: return UnknownItem(raw.type)
    return runCatching { factory(json, payload) }
        .getOrNull()
        ?: UnknownItem(raw.type)
}

/**
 * Uses the same fallback rule as decodeBlock, but for top-level cards, and yields UnknownBlock
 * instead of UnknownItem.
 */
private fun decodeCardModel(raw: LorsanixDetailRawCard, json: Json): Block2 {
    val payload = raw.payload ?: return UnknownBlock(raw.type)
    return runCatching { decodeCard(raw.type, payload, json) }
        .getOrElse { UnknownBlock(raw.type) }
}

private fun decodeCard(type: String, payload: JsonElement, json: Json): Block2 {
    return when (type) {
        "detail-header" -> {
            val headerPayload = json.decodeFromJsonElement<DetailHeaderPayload>(payload)
            // A header needs non-blank title text; a null title, or one whose text is "  ", gives
            // UnknownBlock.
            headerPayload.takeIf { !it.title?.text.isNullOrBlank() }
                ?.let(::DetailHeader)
                ?: UnknownBlock(type)
        }

        "date-navigator" -> {
            val navigatorPayload = json.decodeFromJsonElement<DateNavigatorPayload>(payload)
            navigatorPayload.takeIf { !it.title?.text.isNullOrBlank() }
                ?.let(::DateNavigator)
                ?: UnknownBlock(type)
        }

        "media-carousel" -> {
            val carouselPayload = json.decodeFromJsonElement<MediaCarouselPayload>(payload)
            // Items whose url is null or blank are dropped. With three items where one url is
            // empty, the carousel keeps two; if none are left, the result is UnknownBlock.
            val validItems = carouselPayload.items.filter { !it.url.isNullOrBlank() }

            if (validItems.isEmpty()) UnknownBlock(type)
            else MediaCarousel(carouselPayload.copy(items = validItems))
        }

        "section" -> {
            val sectionPayload = json.decodeFromJsonElement<SectionRawPayload>(payload)
            val decodedBlocks = sectionPayload.blocks.map { decodeBlock(it, json) }

            val isHeaderValid = !sectionPayload.header?.title?.text.isNullOrBlank()
            // UnknownItem entries count as invalid here, but they stay in the blocks list passed
            // to Section.
            val hasValidBlocks = decodedBlocks.any { it !is UnknownItem }

            // A section is kept if its header title is non-blank or if at least one inner block
            // decoded to something other than UnknownItem.
            if (!isHeaderValid && !hasValidBlocks) UnknownBlock(type)
            else Section(
                header = sectionPayload.header,
                blocks = ArrayList(decodedBlocks),
                bgColor = sectionPayload.bgColor
            )
        }

        else -> UnknownBlock(type)
    }
}

// Decoders for the block types that can appear inside a section.
private val cardFactories: Map<String, (Json, JsonElement) -> Block> = mapOf(
    "faq-list" to { fmt: Json, el: JsonElement -> FaqList(fmt.decodeFromJsonElement<FaqListPayload>(el)) },
    "callout" to { fmt: Json, el: JsonElement -> CalloutCard(fmt.decodeFromJsonElement<CalloutPayload>(el)) },
    "key-value-list" to { fmt: Json, el: JsonElement -> KeyValueListItem(fmt.decodeFromJsonElement<KeyValueListPayload>(el)) },
    "sun-moon" to { fmt: Json, el: JsonElement -> SunMoon(fmt.decodeFromJsonElement<SunMoonPayload>(el)) },
    "devotional-list" to { fmt: Json, el: JsonElement -> DevotionalList(fmt.decodeFromJsonElement<DevotionalListPayload>(el)) },
    "important-timings" to { fmt: Json, el: JsonElement -> ImportantTimings(fmt.decodeFromJsonElement<ImportantTimingsPayload>(el)) },
    "festival-carousel" to { fmt: Json, el: JsonElement -> FestivalCarousel(fmt.decodeFromJsonElement<FestivalCarouselPayload>(el)) },
    "date-card" to { fmt: Json, el: JsonElement -> DateCard(fmt.decodeFromJsonElement<DateCardPayload>(el)) },
    "lanvomex-details" to { fmt: Json, el: JsonElement -> LanvomexDetailsItem(fmt.decodeFromJsonElement<LanvomexDetailsPayload>(el)) },
    "paragraph" to { fmt: Json, el: JsonElement -> Paragraph(fmt.decodeFromJsonElement<ParagraphBlockPayload>(el)) },
    "image" to { fmt: Json, el: JsonElement -> Image(fmt.decodeFromJsonElement<ImageBlockPayload>(el)) },
    "share-button" to { fmt: Json, el: JsonElement -> ShareButton(fmt.decodeFromJsonElement<ShareButtonPayload>(el)) },
)
