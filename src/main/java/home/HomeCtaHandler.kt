/*
 * Handles home screen CTA clicks in three steps. It reports the click to HomeTracker, records
 * pooja deeplinks in the recent history, then passes the CTA to the callback. kind decides how the
 * two arguments are read: 0 means a CTA inside a BaseWidget, and any other value means a CTA of a
 * whole Section. For widgets, the concrete widget type chooses the tracker event (banner click,
 * section click, tile click or section element click) and how names are derived. position is a
 * zero-based section index that is always reported plus one.
 */
package home

import io.HomeTracker
import reels.isReelsLink
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.Section
import app.ui6.CtaClickHandler
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import app.ui.customwidget.MediaWidget
import app.state4.AstroConsultationWidget
import app.state4.BannerWidget
import app.state4.BooksWidget
import app.state4.DharmaGranthWidget
import app.state4.ImageCarouselWidget
import app.state4.ItemListWidget
import app.state4.PopularVratWidget
import app.state4.RebookAstrologerWidget
import app.state4.SpecialsWidget
import app.state4.UpcomingLorsanixWidget

/**
 * position and kind are fixed when the handler is built, so every event from one instance carries
 * the same section position.
 */
internal class HomeCtaHandler(
    private val tracker: HomeTracker,
    private val position: Int,
    private val callback: CtaClickHandler,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Both branches track first and call handleCta last, so an exception from the tracker or the
     * history call stops the CTA from being handled.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val cta: CtaComponent
        val section: Section
        // Only 0 selects the widget path; every other kind value reads p2 as a Section.
        when (kind) {
            0 -> {
                cta = p1 as CtaComponent
                val baseWidget = p2 as BaseWidget
                // The checks run in order and the first matching widget type wins.
                if (baseWidget is ImageCarouselWidget) {
                    val ep = baseWidget.eventParams
                    val rawName = ep?.get("element_name") as? String
                    // The banner name falls back from element_name to widgetId and then to the
                    // fixed label image_carousel.
                    val bannerName = rawName ?: baseWidget.widgetId ?: "image_carousel"
                    // The slide index is parsed with toIntOrNull, so a missing or non-numeric
                    // value counts as 0. An index of 2 is sent as bannerPosition 3.
                    val carouselSlidePos = ep?.get("_banner_slide_index")?.toIntOrNull() ?: 0
                    // Unlike the banner and media branches, this branch always sends Header and an
                    // empty map, even when the widget has its own params.
                    tracker.trackBannerClick(
                        bannerName = bannerName,
                        bannerPosition = carouselSlidePos + 1,
                        sectionPosition = position + 1,
                        deeplink = cta.deeplink ?: "",
                        sectionName = "Header",
                        eventParams = emptyMap()
                    )
                } else if (baseWidget is BannerWidget) {
                    val ep = baseWidget.eventParams
                    val rawName = ep?.get("element_name") as? String
                    val bannerName = rawName ?: baseWidget.widgetId ?: "banner"
                    val bannerSlidePos = ep?.get("_banner_slide_index")?.toIntOrNull() ?: 0
                    // Here section_name and the widget's own params are forwarded when present,
                    // with Header and an empty map as fallbacks.
                    tracker.trackBannerClick(
                        bannerName = bannerName,
                        bannerPosition = bannerSlidePos + 1,
                        sectionPosition = position + 1,
                        deeplink = cta.deeplink ?: "",
                        sectionName = (ep?.get("section_name") as? String) ?: "Header",
                        eventParams = ep ?: emptyMap()
                    )
                } else if (baseWidget is MediaWidget) {
                    val ep = baseWidget.eventParams
                    val carouselSlidePos = ep?.get("_banner_slide_index")?.toIntOrNull() ?: 0
                    // Media widgets fall back to their id, not a widgetId, before the
                    // media_carousel label.
                    tracker.trackBannerClick(
                        bannerName = (ep?.get("element_name") as? String)
                            ?: baseWidget.id ?: "media_carousel",
                        bannerPosition = carouselSlidePos + 1,
                        sectionPosition = position + 1,
                        deeplink = cta.deeplink ?: "",
                        sectionName = (ep?.get("section_name") as? String) ?: "Header",
                        eventParams = ep ?: emptyMap()
                    )
                } else if (baseWidget is RebookAstrologerWidget) {
                    // Null params become an empty map, so click_type is absent and the click is
                    // labelled Card.
                    val ep = baseWidget.eventParams ?: emptyMap<String, Any?>()
                    tracker.trackSectionClick(
                        com.a4b.cam.constants.Action.CLICK, if (ep["click_type"] == "cta") "CTA" else "Card",
                        "Reconsult_nudge",
                        "reconsult_nudge", "NA", ep, "home_reconsult_nudge"
                    )
                } else if (baseWidget is AstroConsultationWidget) {
                    val sectionPos = position + 1
                    val ep = baseWidget.eventParams ?: emptyMap<String, Any?>()
                    // Only a click_type of exactly cta gives CTA. That choice also sets the
                    // element label to Consult_CTA or Widget_body, and position 4 is sent as the
                    // string 5.
                    val typ = if (ep["click_type"] == "cta") "CTA" else "Widget"
                    tracker.trackSectionClick(
                        com.a4b.cam.constants.Action.CLICK, typ,
                        if (typ == "CTA") "Consult_CTA" else "Widget_body",
                        "astro_consult",
                        sectionPos.toString(), ep, "home_widget"
                    )
                } else {
                    // Per-item tile trackClick for ItemListWidget items.
                    val itemListWidget = baseWidget as? ItemListWidget
                    // Finds the first item that has event params and whose deeplink equals the
                    // CTA's. Two null deeplinks also count as equal. The result is -1 when there
                    // is no match or the widget is not an ItemListWidget.
                    val itemIndex = itemListWidget?.items?.indexOfFirst {
                        it.eventParams != null && it.cta?.deeplink == cta.deeplink
                    } ?: -1
                    // A match gives a tile click with a one-based tile position, so the third item
                    // is sent as tilePosition 3.
                    if (itemIndex >= 0) {
                        val item = (baseWidget as ItemListWidget).items[itemIndex]
                        tracker.trackTileClick(
                            action = com.a4b.cam.constants.Action.CLICK,
                            tileComponent = resolveElementName(item, item.eventParams ?: emptyMap()),
                            tilePosition = itemIndex + 1,
                            sectionPosition = position + 1,
                            tileName = item.label,
                            eventParams = item.eventParams ?: emptyMap()
                        )
                    } else {
                        // The first value of the pair is a fixed label for each widget type. The
                        // second is the matching child's title, then the CTA text, then unknown.
                        val (sectionName, tileName) = when {
                            // An ItemListWidget reaches this branch when no item with event params
                            // matched the deeplink.
                            itemListWidget != null -> {
                                val cta_ = itemListWidget.items.firstOrNull { it.cta?.deeplink == cta.deeplink }
                                Pair("touchpoints", cta_?.title ?: cta.text ?: "unknown")
                            }

                            baseWidget is SpecialsWidget -> {
                                val cta_ = baseWidget.items.firstOrNull { it.cta?.deeplink == cta.deeplink }
                                Pair("specials", cta_?.title ?: cta.text ?: "unknown")
                            }

                            baseWidget is UpcomingLorsanixWidget -> {
                                val cta_ = baseWidget.tithis.firstOrNull { it.cta?.deeplink == cta.deeplink }
                                Pair("upcoming_lorsanix", cta_?.title ?: cta.text ?: "unknown")
                            }

                            baseWidget is BooksWidget -> {
                                val book = baseWidget.books.firstOrNull { it.cta?.deeplink == cta.deeplink }
                                Pair("books", book?.title ?: cta.text ?: "unknown")
                            }

                            baseWidget is PopularVratWidget -> {
                                val fast = baseWidget.chips.firstOrNull { it.cta?.deeplink == cta.deeplink }
                                Pair("fasts", fast?.title ?: cta.text ?: "unknown")
                            }

                            baseWidget is DharmaGranthWidget -> {
                                val grantha = baseWidget.granths.firstOrNull { it.cta?.deeplink == cta.deeplink }
                                Pair("dharma_granth", grantha?.title ?: cta.text ?: "unknown")
                            }

                            else -> Pair(baseWidget.id ?: "unknown", cta.text ?: baseWidget.id ?: "unknown")
                        }
                        // Reel links inside an item list are reported as the Bhakti reels icon
                        val isReels = itemListWidget != null && isReelsLink(cta.deeplink)

                        // simpleName is the runtime class name of the widget and is null for
                        // anonymous classes, which gives unknown.
                        val source = if (isReels) "Icon" else baseWidget::class.simpleName ?: "unknown"
                        val component = if (isReels) "Bhakti_Reels" else tileName

                        // The names cross over here: the widget label goes to tileName and the
                        // child title goes to tileComponent. Both positions come from the section
                        // position.
                        tracker.trackSectionElementClick(
                            sectionPosition = position + 1,
                            componentPosition = position + 1,
                            sectionComponent = source,
                            tileComponent = component,
                            tileName = sectionName,
                            deeplink = cta.deeplink ?: "",
                        )
                    }
                }

                // Track Bhakti pooja history clicks at widget level
                if (PoojaHistoryUtils.isPoojaUrl(cta.deeplink)) {
                    // The history source reuses the tracking labels, so a BooksWidget click gives
                    // home_tab_books.
                    val sectionId = when (baseWidget) {
                        is ImageCarouselWidget -> (baseWidget.eventParams?.get("element_name") as? String)
                            ?: baseWidget.widgetId ?: "image_carousel"

                        is BannerWidget -> (baseWidget.eventParams?.get("element_name") as? String)
                            ?: baseWidget.widgetId ?: "banner"

                        is ItemListWidget -> "touchpoints"
                        is SpecialsWidget -> "specials"
                        is UpcomingLorsanixWidget -> "upcoming_lorsanix"
                        is PopularVratWidget -> "fasts"
                        is BooksWidget -> "books"
                        is DharmaGranthWidget -> "dharma_granth"
                        else -> baseWidget.id ?: "unknown"
                    }
                    // This runs for every widget type whenever isPoojaUrl accepts the deeplink,
                    // whichever tracking branch ran above.
                    PoojaHistoryUtils.addRecentItem(
                        TransactionSource(
                            moduleName = "bhakti",
                            orderType = "tab",
                            fromScreenSource = "home_tab_$sectionId",
                            1
                        )
                    )
                }

                // The CTA is handed off only after tracking and history, with null as the second
                // argument.
                callback.handleCta(cta, null)
                return
            }

            else -> {
                // Click on a section's CTA
                cta = p1 as CtaComponent
                // The cast throws ClassCastException if kind is nonzero but p2 is not a Section.
                section = p2 as Section
                val sectionType = section::class.simpleName ?: "unknown"
                // The tile component is the CTA text, then the section id, then unknown.
                val tileComponent = cta.text ?: (section as? Section)?.id ?: "unknown"
                val deeplink = cta.deeplink ?: ""
                // Section CTAs always go to trackSectionElementClick, with the section's class
                // name as the component and its id as tileName.
                tracker.trackSectionElementClick(
                    sectionPosition = position + 1,
                    componentPosition = position + 1,
                    sectionComponent = sectionType,
                    tileComponent = tileComponent,
                    tileName = section.id ?: "unknown",
                    deeplink = deeplink,
                )

                // Track Bhakti pooja history clicks at card level
                if (PoojaHistoryUtils.isPoojaUrl(cta.deeplink)) {
                    // The section id is used directly, so a section with id offers gives
                    // home_tab_offers.
                    val sectionId = section.id ?: "unknown"
                    PoojaHistoryUtils.addRecentItem(
                        TransactionSource(
                            moduleName = "bhakti",
                            orderType = "tab",
                            fromScreenSource = "home_tab_$sectionId",
                            1
                        )
                    )
                }

                // This is the same hand-off as in the widget branch, after the card-level tracking
                // and history.
                callback.handleCta(cta, null)
                return
            }
        }
    }
}
