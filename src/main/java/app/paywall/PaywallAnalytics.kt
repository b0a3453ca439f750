/*
 * Turns paywall screen events into analytics calls. Each public track method fills an EventBuilder
 * with fixed screen and section labels, plus whichever optional values are non-null, and sends it
 * through the tracker cast to CamAnalyticsTracker; if the tracker is any other type, that cast
 * throws ClassCastException. Page entry, impression and exit share buildPageLoadProperties.
 * Impression and exit also report times measured from the mark that trackPageEntry stores, so
 * entry should be tracked first. A back click records an exit type that the next exit event
 * reports, and the username bottomsheet events share the companion's property builder.
 */
package app.paywall

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import event.EventBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import paywall.model.FilterItemV0
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

class PaywallAnalytics(
    val tracker: AnalyticsTracker,
    val contentSource: String?
) {
    /**
     * Monotonic mark set only by trackPageEntry and never cleared; impression and exit measure
     * elapsed time from it and report 0 while it is still null.
     */
    private var pageStartTime: ValueTimeMark? = null

    /**
     * Set to "back" by trackBackClick and read by trackPageExit, which also falls back to "back"
     * when it is null.
     */
    private var exitType: String? = null

    /**
     * Public so the caller can mark when the bottomsheet opened; nothing in this class assigns it,
     * and trackBottomsheetImpression reports 0 ms while it is null.
     */
    var bottomsheetStartTime: ValueTimeMark? = null

    /**
     * Builds the properties shared by page entry, impression and exit; each nullable argument adds
     * its key only when non-null, and contentSource comes from the constructor.
     */
    private fun buildPageLoadProperties(
        serviceType: String?,
        paymentType: String?,
        entrySource: String?,
        variantName: String?
    ) = EventBuilder().apply {
        put(EventProperty.ELEMENT_TYPE, "Page_load")
        put(EventProperty.CURRENT_SCREEN, "Paywall")
        put(EventProperty.SECTION_NAME, "Page")
        put(EventProperty.SECTION_POSITION, "NA")
        serviceType?.let { put(EventProperty.SERVICE_TYPE, it) }
        // One paymentType value fills both the TYPE and PAYMENT_TYPE keys.
        paymentType?.let {
            put(EventProperty.TYPE, it)
            put(EventProperty.PAYMENT_TYPE, it)
        }
        entrySource?.let { put(EventProperty.ENTRY_SOURCE, it) }
        contentSource?.let { put(EventProperty.CONTENT_SOURCE, it) }
        variantName?.let { put(EventProperty.VARIANT_NAME, it) }
    }.build()

    fun trackPageEntry(
        serviceType: String?,
        paymentType: String?,
        entrySource: String?,
        variantName: String?
    ) {
        // Marking before sending makes later impressions and exits measure from this entry;
        // another entry call restarts the clock.
        pageStartTime = TimeSource.Monotonic.markNow()
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.PAGE,
            action = Action.ENTRY,
            properties = buildPageLoadProperties(
                serviceType,
                paymentType,
                entrySource,
                variantName
            ),

            )
    }

    fun trackBackClick(
        elementType: String,
        paymentType: String?,
        navDetails: ArrayList<FilterItemV0>,
        result: String,
        variantName: String?
    ) {
        // Remembered so the next trackPageExit reports this exit as a back press.
        exitType = "back"
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.BACK,
            action = Action.CLICK,
            properties = EventBuilder().apply {
                put(EventProperty.ELEMENT_TYPE, elementType)
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.CURRENT_SCREEN, "Paywall")
                paymentType?.let { put(EventProperty.PAYMENT_TYPE, it) }
                put(EventProperty.NAV_DETAILS, navDetailsToJson(navDetails))
                put(EventProperty.RESULT, result)
                contentSource?.let { put(EventProperty.CONTENT_SOURCE, it) }
                variantName?.let { put(EventProperty.VARIANT_NAME, it) }
            }.build()
        )
    }

    /**
     * Maps each item, in list order, to an object with keys god_id and god_name, with nulls turned
     * into empty strings: godId null and godName "A" yield {"god_id":"","god_name":"A"}, and an
     * empty list yields [].
     */
    fun navDetailsToJson(navDetails: List<FilterItemV0>): JsonArray {
        return JsonArray(
            navDetails.map { item ->
                buildJsonObject {

                    jsonArrayBuilder(this, "god_id", item.godId)
                    jsonArrayBuilder(this, "god_name", item.godName)
                }
            }
        )

    }

    /**
     * Writes one string entry into the given object builder, using an empty string for null so the
     * key is always present.
     */
    private fun jsonArrayBuilder(
        jsonObjectBuilder: JsonObjectBuilder,
        key: String,
        value: String?
    ) {
        jsonObjectBuilder.put(key, value ?: "")
    }

    /**
     * Sends the page-load properties plus the navigation choice, the load time and the caller's
     * screen-view entries. Each screen-view key goes through EventProperty.fromValue, and a key it
     * maps to null is dropped. A null map adds nothing.
     */
    fun trackPageImpression(
        serviceType: String?,
        paymentType: String?,
        entrySource: String?,
        variantName: String?,
        navSelected: String?,
        screenViewProperties: Map<String, String>?
    ) {


        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.PAGE,
            action = Action.IMPRESSION,
            properties = buildPageLoadProperties(
                serviceType,
                paymentType,
                entrySource,
                variantName
            ) + EventBuilder().apply {
                // A null navSelected is reported as "NA".
                put(EventProperty.NAV_SELECTED, navSelected ?: "NA")
                // Measured from trackPageEntry's mark, so an entry 1234 ms earlier sends "1234",
                // and no mark sends "0".
                put(
                    EventProperty.PAGE_LOAD_TIME_MS,
                    (pageStartTime?.let { it.elapsedNow().inWholeMilliseconds } ?: 0L).toString()
                )
            }.build() + (screenViewProperties ?: emptyMap()).mapNotNull { (key, value) ->
                EventProperty.fromValue(key)?.let { it to value }
            }.toMap()
        )
    }


    /**
     * Sends memberPlans as given and uses widget as the section name; defaultSelected,
     * contentSource and variantName are added only when non-null.
     */
    fun trackPlansWidgetImpression(
        widget: String,
        memberPlans: JsonArray,
        defaultSelected: String?,
        variantName: String?
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.PLAN,
            action = Action.IMPRESSION,
            properties = EventBuilder().apply {
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.SECTION_NAME, widget)
                put(EventProperty.CURRENT_SCREEN, "Paywall")
                put(EventProperty.PLANS_SHOWN, memberPlans)
                defaultSelected?.let { put(EventProperty.DEFAULT_SELECTED, it) }
                contentSource?.let { put(EventProperty.CONTENT_SOURCE, it) }
                variantName?.let { put(EventProperty.VARIANT_NAME, it) }
            }.build()
        )
    }

    /**
     * With planDetails left at its null default, no PLAN_DETAILS key is sent; otherwise the map is
     * sent as a flat JSON object of strings.
     */
    fun trackGuiltPopupClick(
        clickedWidget: String?,
        elementType: String,
        planSelected: String,
        variantName: String?,
        planDetails: Map<String, String>? = null

    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.BOTTOMSHEET,
            action = Action.CLICK,
            properties = EventBuilder().apply {
                put(EventProperty.ELEMENT_TYPE, elementType)
                clickedWidget?.let { put(EventProperty.ELEMENT_NAME, it) }
                put(EventProperty.SECTION_NAME, "Guilt_popup")
                put(EventProperty.CURRENT_SCREEN, "Paywall")
                planDetails?.let { put(EventProperty.PLAN_DETAILS, planDetails.toJsonObject()) }
                put(EventProperty.PLAN_SELECTED, planSelected)
                variantName?.let { put(EventProperty.VARIANT_NAME, it) }
            }.build()
        )
    }

    fun trackTimelineImpression(
        timelineType: String,
        variantName: String?
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.SECTION,
            action = Action.IMPRESSION,
            properties = EventBuilder().apply {
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.SECTION_NAME, "Timeline/Image")
                put(EventProperty.CURRENT_SCREEN, "Paywall")
                put(EventProperty.TIMELINE_TYPE, timelineType)
                variantName?.let { put(EventProperty.VARIANT_NAME, it) }
            }.build()
        )
    }

    /**
     * Combines the shared username-bottomsheet properties, built from the trimmed fullName, with
     * the clicked element's type and name.
     */
    fun trackFormClick(
        clickedForm: String,
        elementType: String,
        fullName: String,
        variantName: String?
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.FORM,
            action = Action.CLICK,
            properties = buildUsernameProperties(fullName, variantName) +
                    EventBuilder().apply {
                        put(EventProperty.ELEMENT_TYPE, elementType)
                        put(EventProperty.ELEMENT_NAME, clickedForm)
                    }.build()
        )
    }

    /**
     * screenProps keys without a matching EventProperty are dropped, as in trackPageImpression.
     */
    fun trackPageExit(
        serviceType: String?,
        paymentType: String?,
        entrySource: String?,
        variantName: String?,
        screenProps: Map<String, String>,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.PAGE,
            action = Action.EXIT,
            properties =
                buildPageLoadProperties(
                    serviceType,
                    paymentType,
                    entrySource,
                    variantName
                ) + EventBuilder().apply {
                    // Uses the exit type stored by trackBackClick, or "back" when none was stored.
                    put(EventProperty.EXIT_TYPE, exitType ?: "back")
                    // Time on page runs from the same entry mark as load time, so it is "0" if
                    // trackPageEntry never ran.
                    put(
                        EventProperty.TIME_ON_PAGE_MS,
                        (pageStartTime?.let { it.elapsedNow().inWholeMilliseconds } ?: 0L).toString()
                    )
                }.build() + screenProps.mapNotNull { (key, value) -> EventProperty.fromValue(key)?.let { it to value } }.toMap()
        )
    }

    /**
     * Passes an empty username, so the name field is sent as "empty" and the member details name
     * as an empty string.
     */
    fun trackBottomsheetImpression(variantName: String?) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.FORM,
            action = Action.IMPRESSION,
            properties = buildUsernameProperties("", variantName) +
                    EventBuilder().apply {
                        put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                        put(EventProperty.ENTRY_SOURCE, "CTA")
                        // This load time runs from bottomsheetStartTime, not from the page entry
                        // mark.
                        put(
                            EventProperty.PAGE_LOAD_TIME_MS,
                            (bottomsheetStartTime?.let { it.elapsedNow().inWholeMilliseconds } ?: 0L).toString()
                        )
                    }.build()
        )
    }

    /**
     * The exitType parameter shadows the class field, so a dismissal reports its own exit type and
     * leaves the page exit type unchanged.
     */
    fun trackBottomsheetDismiss(exitType: String, name: String, variantName: String?) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PAYWALL,
            widget = Widget.FORM,
            action = Action.DISMISS,

            properties = buildUsernameProperties(name, variantName) +
                    EventBuilder().apply {
                        put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                        put(EventProperty.EXIT_TYPE, exitType)

                    }.build()
        )
    }

    companion object {
        /**
         * Trims the username once and uses it twice. ELEMENT_NAME_FIELD gets "empty" when the
         * trimmed name is blank, while the member details JSON keeps the trimmed string as it is:
         * "  ab " gives "ab" in both, and "   " gives "empty" and "". Fill type and prefilled are
         * fixed at "manual" and "false".
         */
        fun buildUsernameProperties(
            username: String,
            variantName: String?
        ) = username.trim().let { nameProp ->
            EventBuilder().apply {
                put(EventProperty.SECTION_NAME, "Username_bottomsheet")
                put(EventProperty.CURRENT_SCREEN, "Paywall")
                put(
                    EventProperty.ELEMENT_NAME_FIELD,
                    if (nameProp.isBlank()) "empty" else nameProp,
                )
                put(
                    EventProperty.MEMBER_DETAILS_JSON,
                    mapOf(
                        "name" to nameProp,
                        "fill_type" to "manual",
                        "prefilled" to "false",
                    ).toJsonObject(),
                )
                variantName?.let { put(EventProperty.VARIANT_NAME, it) }
            }.build()
        }


        /**
         * Builds a flat JSON object of string values from the map; an empty map yields {}.
         */
        fun Map<String, String>.toJsonObject(): JsonObject {
            return buildJsonObject {
                this@toJsonObject.forEach { (key, value) -> put(key, value) }
            }
        }
    }


}
