package app.puja.common

import app.components2.CtaComponent
import app.payload2.*
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.serializer

/**
 * Turns the backend's page (or, for a bottom-sheet request, its "bottom-sheet") into the page the
 * puja screens show: every raw card becomes its typed card by its "type", an unknown type becomes
 * [UnknownItem]; page flags come from the page's meta_data.
 */
fun GenericSduiDataWrapper.toDomainPage(json: Json, pageName: String): GenericSduiDomainPage {
    val raw = page ?: bottomSheet ?: GenericSduiRawPage(id = pageName)
    val meta = raw.metaData
    return GenericSduiDomainPage(
        id = raw.id,
        cards = raw.cards.map { it.toCard(json, pageName) },
        isLastPage = raw.isLastPage,
        orderId = meta.string("order_id"),
        resolvedStoreId = meta.string("store_id"),
        footer = raw.footer,
        closeButton = raw.closeButton,
        isActive = meta.flag("is_active") ?: true,
        isExpired = meta.flag("is_expired") ?: false,
        bookingClosedText = meta.string("booking_closed_text"),
        inactiveCtaText = meta.string("inactive_cta_text"),
        inactiveCtaDeeplink = meta.string("inactive_cta_deeplink"),
    )
}

private fun JsonObject?.string(key: String): String =
    (this?.get(key) as? JsonPrimitive)?.contentOrNull ?: ""

private fun JsonObject?.flag(key: String): Boolean? = (this?.get(key) as? JsonPrimitive)?.booleanOrNull

private inline fun <reified P> Json.payloadOf(card: GenericSduiRawCard, make: (P) -> Any): Any {
    val payload: JsonElement = card.payload ?: JsonObject(emptyMap())
    @Suppress("UNCHECKED_CAST")
    return make(decodeFromJsonElement(serializersModule.serializer<P>() as KSerializer<P>, payload))
}

/** The card's CTA meta: its "cta" object, else its meta_data (store_id, product_id...); null if neither decodes. */
private fun GenericSduiRawCard.ctaMetaData(json: Json): CtaMetaData? = runCatching {
    json.decodeFromJsonElement(CtaMetaData.serializer(), cta as? JsonObject ?: JsonObject(metaData))
}.getOrNull()

/** A card whose payload doesn't decode is kept as [UnknownItem], so one bad card doesn't lose the page. */
private fun GenericSduiRawCard.toCard(json: Json, pageName: String): Any = runCatching {
    when (type) {
        "add_ons" -> json.payloadOf(this, ::AddOns)
        "banner_info" -> json.payloadOf(this, ::BannerInfo)
        "bhl1_section_header" -> json.payloadOf(this, ::Bhl1SectionHeader)
        "bhl2_button" -> json.payloadOf(this, ::Bhl2Button)
        "bhl2_divider" -> json.payloadOf(this, ::Bhl2Divider)
        "bhl2_faq" -> json.payloadOf(this, ::Bhl2Faq)
        "bhl2_image" -> json.payloadOf(this, ::Bhl2ImageItem)
        "bhl2_order_info" -> json.payloadOf(this, ::Bhl2OrderInfoItem)
        "bhl2_still_have_questions" -> json.payloadOf(this, ::Bhl2StillHaveQuestionsItem)
        "bhl2_timeline" -> json.payloadOf(this, ::Bhl2TimelineItem)
        "bill_info" -> json.payloadOf(this, ::BillInfo)
        "booking_confirmed" -> json.payloadOf(this, ::BookingConfirmed)
        "bottom_sheet_balloon" -> json.payloadOf(this, ::BottomSheetBalloon)
        "bottom_sheet_puja_package" -> json.payloadOf<puja.payload.L2PackageCardPayload>(this) {
            BottomSheetPujaPackage(it, metaData)
        }
        "button" -> json.payloadOf(this, ::ButtonCard)
        "filter_bar" -> json.payloadOf(this, ::FilterBar)
        "floating_bottom_cta" -> json.payloadOf(this, ::FloatingBottomCta)
        "form_field" -> json.payloadOf(this, ::FormField)
        "info_nav_bar" -> json.payloadOf(this, ::InfoNavBar)
        "l2_benefits_list" -> json.payloadOf(this, ::L2BenefitsList)
        "l2_clear_nav_bar" -> json.payloadOf(this, ::L2ClearNavBar)
        "l2_faq_puja" -> json.payloadOf(this, ::L2FaqPuja)
        "l2_footer" -> json.payloadOf(this, ::L2Footer)
        "l2_image" -> json.payloadOf(this, ::L2Image)
        "l2_info_box" -> json.payloadOf(this, ::L2InfoBox)
        "l2_mandir_details" -> json.payloadOf(this, ::L2MandirDetails)
        // A package card's booking meta (its card's meta_data) goes where the first commit reads a package's: its CTA's meta.
        "l2_package_card" -> json.payloadOf<puja.payload.L2PackageCardPayload>(this) {
            L2PackageCardItem(if (it.cta?.metaData != null) it else it.copy(cta = (it.cta ?: CtaComponent()).copy(metaData = ctaMetaData(json))))
        }
        "l2_package_list" -> json.payloadOf(this, ::L2PackageListItem)
        "l2_puja_benefits" -> json.payloadOf(this, ::L2PujaBenefitsItem)
        "l2_puja_inclusions" -> json.payloadOf(this, ::L2PujaInclusionsItem)
        "l2_puja_process" -> json.payloadOf(this, ::L2PujaProcessItem)
        "l2_rating" -> json.payloadOf(this, ::L2Rating)
        "l2_review" -> json.payloadOf(this, ::L2Review)
        "l2_significance_puja" -> json.payloadOf(this, ::L2SignificancePuja)
        "l2_temple_carousel" -> json.payloadOf(this, ::L2TempleCarousel)
        "l2_temple_significance" -> json.payloadOf(this, ::L2TempleSignificance)
        "l2_text_box" -> json.payloadOf(this, ::L2TextBox)
        "l2_whats_included" -> json.payloadOf(this, ::L2WhatsIncluded)
        "media" -> json.payloadOf(this, ::Media)
        "nav_bar" -> json.payloadOf(this, ::NavBar)
        "prasad_box" -> json.payloadOf(this, ::PrasadBox)
        "pre_order_detail" -> json.payloadOf(this, ::PreOrderDetail)
        "puja_order" -> json.payloadOf(this, ::PujaOrder)
        "search_bar" -> json.payloadOf(this, ::SearchBar)
        "section_header" -> json.payloadOf(this, ::SectionHeader)
        // A puja's L2 page has its own store card (its banner carousel; the page's store name), as the first commit reads it.
        "store_card" -> json.payloadOf<puja.payload.StoreCardPayload>(this) { if (pageName == "puja-l2") L2StoreCard(it) else StoreItem(it, ctaMetaData(json)) }
        else -> UnknownItem(type)
    }
}.getOrElse { UnknownItem(type) }
