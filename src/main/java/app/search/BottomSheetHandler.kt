/*
 * Handles the two-argument clicks on the search screen, with the kind fixed by which constructor
 * built the instance. Kind 0 takes a CTA and its widget, records a banner event and then either
 * opens the bottom sheet or follows the deeplink. Kind 1 takes a card and its position, closes the
 * sheet, records a bottom-sheet click with a JSON details payload, then follows the card's
 * deeplink. Both kinds read the current query and the analytics helper from the shared view model
 * and write the same visibility state.
 */
package app.search

import app.analytics.AnalyticsHelper
import app.deeplink.DeeplinkUtils
import app.events.EventBuilder
import app.jsonmodel.JsonObjectBuilder2
import app.text.split.JsonFieldWriter
import app.navigation2.BaseWidget
import app.navigation2.BannerComponent as CardItem
import app.navigation2.CtaComponent
import search.SearchUiState
import androidx.compose.runtime.MutableState as MutableState2
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import app.search2.SearchViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler

// Kind 0 handles a banner CTA click, kind 1 a card click in the bottom sheet.
class BottomSheetHandler private constructor(
    val kind: Int,
    val model: SearchViewModel,
    val visibility: MutableState2<Boolean>,
    val navigator: DeeplinkHandler
) : (Any?, Any?) -> Any? {

    /**
     * Passing navigator before visibility selects kind 0. Swapping the two arguments at a call
     * site silently selects the card handler instead.
     */
    constructor(model: SearchViewModel, navigator: DeeplinkHandler, visibility: MutableState2<Boolean>) : this(0, model, visibility, navigator)

    /**
     * Passing visibility before navigator selects kind 1, the card handler.
     */
    constructor(model: SearchViewModel, visibility: MutableState2<Boolean>, navigator: DeeplinkHandler) : this(1, model, visibility, navigator)

    /**
     * Always returns Unit. Only the side effects matter.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // The card branch hides the sheet before anything else, so the sheet closes even when the
        // card has no usable deeplink. It records the position twice, as a string element position
        // and as a number inside the details JSON, and navigates only for a non-blank deeplink.
        when (kind) {
            // A null or blank deeplink returns before anything is tracked. A blank source name is
            // replaced by a fallback. A Pitru Paksha link gives "Pitru_Paksha" with section
            // "Pitru_section" and opens the sheet without navigating. Any other link gives
            // "banner" with section "Banner" and navigates with the flag false.
            0 -> { val cta = first as CtaComponent; val widget = second as BaseWidget; val deeplink = cta.deeplink ?: return Unit; if (deeplink.isBlank()) return Unit; var bannerName = widget.sourceName(); val value = model.state.value as SearchUiState; val analytics: AnalyticsHelper = model.analyticsHelper; if (bannerName.isBlank()) { bannerName = if (DeeplinkUtils.isPitruPakshaLink(deeplink)) "Pitru_Paksha" else "banner" }; analytics.track("Widget", bannerName, "0", SearchViewModel.buildBannerElement(deeplink), if (!DeeplinkUtils.isPitruPakshaLink(deeplink)) "Banner" else "Pitru_section", "0", value.query); if (DeeplinkUtils.isPitruPakshaLink(deeplink)) { visibility.value = true } else { navigator.navigateTo(deeplink, false) }; return Unit }
            else -> { val card = first as CardItem; val position = second as Int; visibility.value = false; val deeplinkCta = card.cta; val elementName = card.extras?.get("element_name") as String? ?: ""; val analytics: AnalyticsHelper = model.analyticsHelper; val positionText = position.toString(); val payload = JsonObjectBuilder2(); JsonFieldWriter.putString(payload, "id", card.id ?: ""); JsonFieldWriter.putString(payload, "element_name", card.extras?.get("element_name") as String? ?: ""); JsonFieldWriter.putString(payload, "deeplink", deeplinkCta?.deeplink ?: ""); JsonFieldWriter.putNumber(payload, "position", position); val details = payload.build(); val variantId = card.id ?: ""; val keyword = (model.state.value as SearchUiState).query; val tracker = analytics.tracker as AnalyticsTracker; val builder = EventBuilder(); builder.put(EventProperty.ELEMENT_TYPE, "Bottomsheet"); builder.put(EventProperty.ELEMENT_NAME, elementName); builder.put(EventProperty.ELEMENT_POSITION, positionText); builder.put(EventProperty.ELEMENT_DETAILS, details); builder.put(EventProperty.SECTION_NAME, "Pitru_section"); builder.put(EventProperty.SECTION_POSITION, "0"); builder.put(EventProperty.CURRENT_SCREEN, "Search"); builder.put(ScreenProperty.PREVIOUS_SCREEN, analytics.previousScreen as String?); builder.put(EventProperty.CLICK_TYPE, "select"); builder.put(EventProperty.VARIANT_ID, variantId); builder.put(EventProperty.VARIANT_NAME, elementName); builder.put(EventProperty.KEYWORD, keyword); val event = builder.build(); (tracker as CamAnalyticsTracker).track(ScreenName.SEARCH, Widget.BOTTOMSHEET, Action.CLICK, event); val deeplink = deeplinkCta?.deeplink; if (deeplink != null && !deeplink.isBlank()) { navigator.navigateTo(deeplink, false) }; return Unit }
        }
    }
}
