/*
 * Turns menu bottomsheet, menu popup and live-screen widget interactions into property maps and
 * sends them as widget events. The ids stored by setIds and the liveStatus property are shared
 * state: every track method merges buildParams' output, which picks up whichever of them are
 * currently set, then adds its own action and element fields. Until setIds is called, the stream,
 * store and order ids are absent from events. The two menu methods always report the LIVE screen
 * with a fixed widget, while trackWidget lets the caller choose both.
 */
package analytics5

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Analytics tracker for the live screen's menu bottomsheet and popup.
 * Composes the event properties and hands the events to the tracker.
 */
class BottomSheetAnalytics(
    val tracker: AnalyticsTracker
) {
    /**
     * Set only through setIds, which turns blank strings into null, so a stored id is either null
     * or non-blank and buildParams emits it only when non-null.
     */
    private var streamId: String? = null
    private var storeId: String? = null
    private var orderId: String? = null
    /**
     * Public and not blank-filtered, unlike the ids; when non-null, every buildParams call adds it
     * as LIVE_STATUS.
     */
    var liveStatus: String? = null

    /**
     * Builds the common property map shared by the menu events.
     * Identifiers that are set are added as well.
     */
    fun buildParams(
        elementType: String,
        sectionName: String,
        tokenNumber: String?,
        currentScreen: String,
        previousScreen: String?
    ): Map<Property, Any> {
        // Keys are of mixed constant types, so the map is typed by their common Property; a later
        // put with the same key replaces the earlier value.
        return buildMap<Property, Any> {
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.SECTION_NAME, sectionName)
            // Always the literal "NA"; no caller here supplies a position for this key.
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            // A null or blank previous screen leaves the key out, so trackPopup's null never
            // yields an empty PREVIOUS_SCREEN.
            previousScreen?.takeIf { it.isNotBlank() }?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            tokenNumber?.let { put(EventProperty.TOKEN_NUMBER, it) }
            liveStatus?.let { put(EventProperty.LIVE_STATUS, it) }
            streamId?.let { put(EventProperty.STREAM_ID, it) }
            storeId?.let { put(EventProperty.STORE_ID, it) }
            orderId?.let { put(EventProperty.ORDER_ID, it) }
        }
    }

    fun setIds(streamId: String?, storeId: String?, orderId: String?) {
        // Each call replaces all three ids, so null or blank clears one: setIds("s1", " ", null)
        // keeps only the stream id.
        this.streamId = streamId?.takeIf { it.isNotBlank() }
        this.storeId = storeId?.takeIf { it.isNotBlank() }
        this.orderId = orderId?.takeIf { it.isNotBlank() }
    }

    fun trackBottomsheet(
        action: Action,
        menuOption: String,
        elementDetails: String,
        itemInfo: String?,
        supportChannel: String? = null,
        elementPosition: Int? = null
    ) {
        // "faq" becomes section "FAQ", while an unknown option such as "share" gives section "NA"
        // but is still sent unchanged as MENU_OPTION.
        val sectionName = when (menuOption) {
            "faq" -> "FAQ"
            "order_details" -> "Order_details"
            "call_support" -> "Support"
            else -> "NA"
        }
        val params = buildMap<Property, Any> {
            putAll(
                buildParams(
                    elementType = "Bottomsheet",
                    sectionName = sectionName,
                    tokenNumber = null,
                    currentScreen = "Menu_Bottomsheet",
                    previousScreen = "Live"
                )
            )
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
            put(EventProperty.MENU_OPTION, menuOption)
            if (itemInfo != null) {
                put(EventProperty.ITEM_INFO, itemInfo)
            }
            if (supportChannel != null) {
                put(EventProperty.SUPPORT_CHANNEL, supportChannel)
            }
            // The position is sent as text, so 3 becomes "3"; a null position leaves the key out.
            elementPosition?.let { put(EventProperty.ELEMENT_POSITION, it.toString()) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.LIVE, Widget.MENU_BOTTOMSHEET, action, params)
    }

    fun trackPopup(action: Action, menuOption: String?) {
        val params = buildMap<Property, Any> {
            putAll(
                buildParams(
                    elementType = "Popup",
                    sectionName = "Menu",
                    tokenNumber = null,
                    currentScreen = "Live",
                    previousScreen = null
                )
            )
            put(EventProperty.ACTION_TYPE, action.value)
            if (menuOption != null) {
                put(EventProperty.MENU_OPTION, menuOption)
            }
        }

        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.LIVE, Widget.MENU_POPUP, action, params)
    }

    /**
     * A widget event of the live screen (stream player, toast); null label, status and reason are
     * left out.
     */
    fun trackWidget(
        screenName: ScreenName,
        widget: Widget,
        action: Action,
        name: String,
        section: String,
        label: String?,
        title: String,
        elementName: String,
        elementDetails: String,
        liveStatus: String? = null,
        failureReason: String? = null
    ) {
        val params = buildMap<Property, Any> {
            // Positional arguments: name becomes the element type and title doubles as the current
            // screen, so title is sent under both CURRENT_SCREEN and TITLE.
            putAll(buildParams(name, section, null, title, null))
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.TITLE, title)
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
            label?.let { put(EventProperty.LABEL, it) }
            // This parameter shadows the class property: a non-null value replaces the LIVE_STATUS
            // copied from buildParams, while null keeps the property's value if one was set.
            liveStatus?.let { put(EventProperty.LIVE_STATUS, it) }
            failureReason?.let { put(EventProperty.FAILURE_REASON, it) }
        }
        // Unlike the two menu methods, this sends through the tracker interface without casting to
        // CamAnalyticsTracker.
        tracker.trackWidget(screenName, widget, action, params)
    }
}
