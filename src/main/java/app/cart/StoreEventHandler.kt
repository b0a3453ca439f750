/*
 * Builds L2-screen analytics callbacks that read store context from StoreSelectViewModel and emit
 * events through tracker.trackEvent or trackFieldClick; the store card handler also navigates.
 * Each function captures its arguments and returns a lambda, so view-model and State values are
 * read when the lambda runs, not when it is created. The store card and banner handlers cast the
 * ScreenElement to a specific subtype and throw ClassCastException for any other widget. The Add
 * ancestor handler turns the current Pitru details and selection into a names text and a payload
 * and passes both to trackFieldClick.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

import analytics4.EventAction
import app.analytics2.TeltazaAnalytics2
import app.analytics2.FormEventTracker
import app.checkout.StoreSelectViewModel
import androidx.compose.runtime.State
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.widgets.BannerCarouselWidget
import app.widgets.StoreDetailsWidget
import com.fennevia.common.navigation.DeeplinkHandler

/**
 * Emit `Click` on the "Know how your teltaza is done" card on L2 and open its deeplink.
 */
internal fun TeltazaAnalytics2.onStoreCardClick(
    widget: ScreenElement,
    storeId: String,
    sectionPosition: Int,
    previousScreen: String?,
    storeSelectViewModel: StoreSelectViewModel,
    deeplinkHandler: DeeplinkHandler
): (CtaComponent) -> Unit = { cta ->
    val storeData = widget as StoreDetailsWidget
    val storeParams =
        "{\"store_name\":\"${storeData.storeName}\",\"store_id\":\"$storeId\",\"location\":\"${storeData.location ?: ""}\"}"
    val name = storeData.storeName

    val fulfilmentType = storeSelectViewModel.productId.takeUnless { it.isBlank() }
    val poweredBy = storeSelectViewModel.cachedStoreId

    val props = buildMap {
        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        put(EventProperty.ELEMENT_TYPE, "Card")
        put(EventProperty.ELEMENT_NAME, "Know_how_your_teltaza_is_done")
        put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
        put(EventProperty.STORE_ID, storeId)
        put(EventProperty.STORE_NAME, name)
        // A blank productId has already become null, so the fulfilment key and the powered-by key
        // are each left out unless they carry text.
        if (!poweredBy.isNullOrBlank()) {
            put(EventProperty.POWERED_BY, poweredBy)
        }
        if (!fulfilmentType.isNullOrBlank()) {
            put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
        }
        // ELEMENT_DETAILS carries a JSON-like string built by interpolation; with storeName A,
        // storeId 7 and no location it reads {"store_name":"A","store_id":"7","location":""}.
        put(EventProperty.ELEMENT_DETAILS, storeParams)
        put(EventProperty.ELEMENT_POSITION, 0.toString())
        put(EventProperty.SECTION_POSITION, sectionPosition.toString())
        // Only null leaves out the previous screen here; unlike the L1 handlers, an empty string
        // is still sent.
        if (previousScreen != null) {
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        }
    }
    tracker.trackEvent(ScreenName.TELTAZA_L2, Widget.CARD, Action.CLICK, props)

    val link = cta.deeplink?.takeIf { it.isNotEmpty() }
    if (link != null) {
        // Navigation happens only after the click event is tracked, and only for a non-null,
        // non-empty CTA deeplink; otherwise the click is recorded and nothing opens.
        deeplinkHandler.handleChain(link, false)
    }
}

/**
 * Emit `Impression` for a promotional banner on L2, once per entry added to [impressed].
 */
internal fun TeltazaAnalytics2.onStoreFirstImpression(
    impressed: MutableSet<Int>,
    sectionPosition: Int,
    storeId: String,
    previousScreen: String?,
    widget: ScreenElement,
    storeSelectViewModel: StoreSelectViewModel
): (Int) -> Unit = { index ->
    if (impressed.add(sectionPosition)) {
        // The guard above keys the set on sectionPosition, not on index. For section 2, a call
        // with index 0 emits and a later call with index 1 does not, for as long as the caller's
        // set holds 2. getOrNull means an index past the carousel's items just drops IMAGE_URL
        // instead of throwing.
        val imageUrl = (widget as BannerCarouselWidget).items.getOrNull(index)?.imageUrl
        val fulfilmentType = storeSelectViewModel.productId.takeUnless { it.isBlank() }
        val poweredBy = storeSelectViewModel.cachedStoreId

        val action = Action.IMPRESSION
        val props = buildMap {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Banner")
            put(EventProperty.ELEMENT_NAME, "Banner")
            put(EventProperty.SECTION_NAME, "Promotional_banners")
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
            put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) {
                put(EventProperty.POWERED_BY, poweredBy)
            }
            if (!fulfilmentType.isNullOrBlank()) {
                put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            }
            put(EventProperty.BANNER_POSITION, index.toString())
            put(EventProperty.ELEMENT_POSITION, index.toString())
            if (previousScreen != null) {
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            }
            if (imageUrl != null) {
                put(EventProperty.IMAGE_URL, imageUrl)
            }
        }
        tracker.trackEvent(ScreenName.TELTAZA_L2, Widget.BANNER, action, props)
    }
}

/**
 * Emit `Field Click` for the "Add ancestor" button of the Pitru details form.
 */
internal fun FormEventTracker.onAddAncestorClick(
    storeId: String,
    screen: ScreenName,
    previousScreen: String,
    sectionPosition: Int,
    pitruDetails: State<Map<String, String>>,
    selection: State<String>
): (Int) -> Unit = { elementPosition ->
    val text = buildPitruNamesText(pitruDetails.value)
    val payload = buildPitruPayload(pitruDetails.value, selection.value)

    trackFieldClick(
        storeId,
        screen,
        previousScreen,
        "add_ancestor",
        "Add_ancestor",
        text,
        payload,
        "pitru_details",
        elementPosition,
        sectionPosition,
        "Button"
    )
}
