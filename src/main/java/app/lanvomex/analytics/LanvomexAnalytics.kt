/*
 * Turns user actions on the Lanvomex calendar screen into analytics events and hands them to the
 * tracker. Every track method builds a property map with the private event helper and passes it to
 * trackWidget or trackScreen on the tracker, which is cast to CamAnalyticsTracker. Most methods
 * fix the screen, widget, action and element fields and add what the caller passes. Location and
 * lorsanix data go through two shared helpers: putIfNotBlank drops blank strings, and
 * buildLorsanixDetails nests all four of its fields. The constructor may set the previous-screen
 * property once, before any event; the later groups go through trackScreenWidget and
 * trackMonthEvent, and a running scroll-depth maximum is the only mutable state.
 */
package app.lanvomex.analytics

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import app.calendar.LanvomexUiState
import app.calendar.RecurrenceType
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import event.EventBuilder
import com.a4b.cam.constants.Property
import org.json.JSONObject
import app.lanvomex.model.LanvomexMonthPage
import panchangui.MonthSheet

/**
 * Sends Lanvomex screen events through the tracker. Every track method casts the tracker to
 * CamAnalyticsTracker, so only that implementation works at runtime.
 */
class LanvomexAnalytics(
    private val tracker: AnalyticsTracker,
    previousScreen: String,
) {
    /**
     * Builds the nested lorsanix_details object. All four fields are always written, even when they
     * are empty, so callers that pass no lorsanix data still send an object with blank values.
     */
    private fun buildLorsanixDetails(
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
    ): JSONObject =
        JSONObject().apply {
            // These keys are plain strings, not EventProperty constants, because they live inside
            // the nested JSON object rather than at the top level of the event map.
            put("name", lorsanixName)
            put("date", lorsanixDate)
            put("info", lorsanixInfo)
            put("festivals", festivals)
        }

    /**
     * Creates a new EventBuilder on each call, runs the block on it and returns its built map, so
     * properties set for one event cannot carry into the next. Being inline, it lets each call
     * site's lambda be inlined rather than allocated.
     */
    private inline fun event(block: EventBuilder.() -> Unit): Map<Property, Any> =
        EventBuilder().apply(block).build()

    // Properties with a blank value are left out of the event.
    private fun EventBuilder.putIfNotBlank(
        key: EventProperty,
        value: String,
    ) {
        // isNotBlank also rejects whitespace, so a city of "" or "   " is left out, while " Pune "
        // is sent with its spaces kept.
        if (value.isNotBlank()) {
            put(key, value)
        }
    }

    /**
     * Runs at construction, before any track call on this instance can be made, so previous_screen
     * is set before the first event this object sends.
     */
    init {
        // The cast sits inside this branch, so a tracker that is not a CamAnalyticsTracker fails
        // at construction only when previousScreen is not blank; otherwise it fails at the first
        // track call.
        if (previousScreen.isNotBlank()) {
            (tracker as CamAnalyticsTracker).setScreenProperties(
                mapOf(ScreenProperty.PREVIOUS_SCREEN to previousScreen),
            )
        }
    }

    /** impression widget: Card, "Daily_card" / "Monthly_card", alongside selected_view. */
    fun trackLorsanixCardImpression(
        selectedView: String,
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.CARD,
            action = Action.IMPRESSION,
            properties = event {
                // Impressions take action_type from Action.IMPRESSION.value, while the click
                // methods below use EventAction.CLICKED.value, so the source enum depends on the
                // kind of event.
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Card")
                // The match is exact: only "Daily" gives "Daily_card", so "daily", "" or "Monthly"
                // all give "Monthly_card".
                put(EventProperty.ELEMENT_NAME, if (selectedView == "Daily") "Daily_card" else "Monthly_card")
                put(EventProperty.SECTION_NAME, "Lorsanix_card")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                // Added with put, not putIfNotBlank, so the nested object is sent even when all
                // four lorsanix strings are empty.
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
                putIfNotBlank(EventProperty.CLICK_TYPE, "")
                // City and state are the only optional fields here; every other property is always
                // present.
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    /**
     * click section widget: always fires "CLICKED" action_type.
     * click_type is sent only when [clickType] is not blank.
     */
    fun trackLorsanixSectionClick(
        elementName: String,
        elementPosition: Int,
        sectionName: String,
        sectionPosition: Int,
        selectedView: String,
        city: String,
        state: String,
        clickType: String = "",
        lorsanixName: String = "",
        lorsanixDate: String = "",
        lorsanixInfo: String = "",
        festivals: String = "",
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.SECTION,
            action = Action.CLICK,
            properties = event {
                // The widget action passed above is Action.CLICK, while action_type carries
                // EventAction.CLICKED.value; both are set.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, elementName)
                // Positions are sent as strings, so an elementPosition of 3 becomes "3", unlike
                // the Int section_position sent by trackSectionViewed.
                put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                put(EventProperty.SECTION_NAME, sectionName)
                // sectionPosition is converted the same way, for example 0 becomes "0".
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                // Because clickType defaults to "", callers that leave it out send no click_type
                // key at all.
                putIfNotBlank(EventProperty.CLICK_TYPE, clickType)
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
                // lorsanix_details is always attached here, even when every lorsanix argument is left at
                // its blank default.
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
            },
        )
    }

    /**
     * click bottomsheet widget.
     * element_type:"CTA", element_name:"Lorsanix_BS", section_name:"Bottomsheet"
     * click_type: not present
     */
    fun trackLorsanixBottomSheetClick(
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
        selectedView: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.BOTTOMSHEET,
            action = Action.CLICK,
            properties = event {
                // Element type, name and section are fixed here, so only the view, the location
                // and the lorsanix details differ between calls.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "CTA")
                put(EventProperty.ELEMENT_NAME, "Lorsanix_BS")
                put(EventProperty.SECTION_NAME, "Bottomsheet")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    // ── Bottom sheet widget ───────────────────────────────────────────────────

    /** dismiss bottomsheet widget: element_type:"Bottomsheet", action_type:"CLOSED" */
    fun trackBottomSheetDismiss(
        elementName: String,
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
        selectedView: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.BOTTOMSHEET,
            action = Action.DISMISS,
            properties = event {
                // The widget action is Action.DISMISS, but action_type is
                // EventAction.CLOSED.value, so the two values differ for this event.
                put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
                put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                // elementName comes from the caller, unlike the bottom-sheet click, which fixes it
                // as "Lorsanix_BS".
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.SECTION_NAME, "Bottomsheet")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    /** impression bottomsheet widget: element_type:"Bottomsheet" */
    fun trackBottomSheetImpression(
        elementName: String,
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
        selectedView: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.BOTTOMSHEET,
            action = Action.IMPRESSION,
            properties = event {
                // Apart from this value and the Action passed above, the map is the same as the
                // one trackBottomSheetDismiss builds, so only these two fields tell a shown sheet
                // from a closed one.
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.SECTION_NAME, "Bottomsheet")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    // ── Widgets ───────────────────────────────────────────────────────────────

    /**
     * click card widget.
     * element_type:"Card", section_name:"Lorsanix_card", current_date is sent only when not blank.
     */
    fun trackLorsanixCardClick(
        elementName: String,
        selectedView: String,
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
        currentDate: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.CARD,
            action = Action.CLICK,
            properties = event {
                // This card click takes its element name from the caller, while
                // trackLorsanixCardImpression derives it from selectedView.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.SECTION_NAME, "Lorsanix_card")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
                // current_date is the only optional field besides the location pair, so an empty
                // currentDate leaves the key out.
                putIfNotBlank(EventProperty.CURRENT_DATE, currentDate)
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    /** click icon widget: Location icon in the Header section. */
    fun trackLocationIconClick(
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.ICON,
            action = Action.CLICK,
            properties = event {
                // This event has no selected_view and no lorsanix_details. Only location properties
                // are attached beyond the fixed fields.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                // Element type, name and section are all fixed, so the caller can only vary the
                // city and state.
                put(EventProperty.ELEMENT_TYPE, "Icon")
                put(EventProperty.ELEMENT_NAME, "Location")
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    /** click nested nav widget in the Upcoming_Lorsanix section; element_position is [position]. */
    fun trackNestedNavClick(
        position: Int,
        filterName: String,
        selectedView: String,
        city: String,
        state: String,
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.NESTED_NAV,
            action = Action.CLICK,
            properties = event {
                // Element type is "NestedNav", and the filter the user tapped becomes the element
                // name.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "NestedNav")
                put(EventProperty.ELEMENT_NAME, filterName)
                // Here position goes to element_position; trackSectionImpression puts its position
                // into section_position instead.
                put(EventProperty.ELEMENT_POSITION, position.toString())
                // The section is fixed as "Upcoming_Lorsanix" whatever filter is tapped.
                put(EventProperty.SECTION_NAME, "Upcoming_Lorsanix")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
            },
        )
    }

    /** impression section widget: element_position is always "1", section_position is [position]. */
    fun trackSectionImpression(
        position: Int,
        elementName: String,
        sectionName: String,
        selectedView: String,
        city: String,
        state: String,
        lorsanixName: String,
        lorsanixDate: String,
        lorsanixInfo: String,
        festivals: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.SECTION,
            action = Action.IMPRESSION,
            properties = event {
                // Element type is always "Card", even though this is reported with the section
                // widget.
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.ELEMENT_POSITION, "1")
                put(EventProperty.SECTION_NAME, sectionName)
                // For example, position 2 is sent as section_position "2" next to the fixed
                // element_position "1".
                put(EventProperty.SECTION_POSITION, position.toString())
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
                // lorsanix_details comes last here, but it is added with put, so it is always
                // present, as in the other section events.
                put(EventProperty.LORSANIX_DETAILS, buildLorsanixDetails(lorsanixName, lorsanixDate, lorsanixInfo, festivals))
            },
        )
    }

    // ── Share widget ──────────────────────────────────────────────────────────

    /** click share widget: WAShare icon; selected_view is always "Daily". */
    fun trackShareClick(
        sectionName: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.SHARE,
            action = Action.CLICK,
            properties = event {
                // The element is fixed as the "WAShare" icon; only the section name and the
                // location come from the caller.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Icon")
                put(EventProperty.ELEMENT_NAME, "WAShare")
                // sectionName is passed through as given, so an empty string is sent as an empty
                // section_name, not dropped.
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, "Daily")
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    // ── Navigation widget ─────────────────────────────────────────────────────

    /** click navigation widget: Daily/Monthly view tab. */
    fun trackViewNavigationClick(
        selectedView: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.NAVIGATION,
            action = Action.CLICK,
            properties = event {
                // The widget is the navigation tab, but element_type is still "Card".
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Card")
                // Same exact match as the card impression: "Daily" gives "Daily_view", and any
                // other value, including "", gives "Monthly_view".
                put(EventProperty.ELEMENT_NAME, if (selectedView == "Daily") "Daily_view" else "Monthly_view")
                put(EventProperty.SECTION_NAME, "Lorsanix_navigation_tab")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    // ── Widget ────────────────────────────────────────────────────────────────

    /** click widget: Calendar card in the Calendar section. */
    fun trackCalendarClick(
        selectedView: String,
        city: String,
        state: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.WIDGET,
            action = Action.CLICK,
            properties = event {
                // Sent with Widget.WIDGET, with element and section both named "Calendar".
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, "Calendar")
                put(EventProperty.SECTION_NAME, "Calendar")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                put(EventProperty.SELECTED_VIEW, selectedView)
                putIfNotBlank(EventProperty.CITY_NAME, city)
                putIfNotBlank(EventProperty.STATE, state)
            },
        )
    }

    // ── Home and month screens (LanvomexScreensKt) ───────────────────────────

    /** A widget event of the Lanvomex screen named [elementName] for [city], with [extra] properties. */
    private fun trackScreenWidget(widget: Widget, action: Action, elementName: String, city: String, extra: EventBuilder.() -> Unit = {}) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = widget,
            action = action,
            properties = event {
                // This helper writes no action_type, element_type, section_name or state. Every
                // event built through it has only the element name, the current screen, an
                // optional city and whatever extra adds.
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                putIfNotBlank(EventProperty.CITY_NAME, city)
                // extra runs last, in the same builder, so each caller's own properties are added
                // after the shared ones.
                extra()
            },
        )
    }

    /** impression widget: the home list's section at [index] first shown. */
    fun trackSectionViewed(city: String, index: Int) =
        trackScreenWidget(Widget.WIDGET, Action.IMPRESSION, "Section", city) { put(EventProperty.SECTION_POSITION, index) }

    /** impression / dismiss bottomsheet: the help text. */
    fun trackHelpShown(city: String) = trackScreenWidget(Widget.BOTTOMSHEET, Action.IMPRESSION, "Help_text", city)

    /**
     * Same element name and widget as trackHelpShown; only the Action differs, so the two can only
     * be told apart by action.
     */
    fun trackHelpDismissed(city: String) = trackScreenWidget(Widget.BOTTOMSHEET, Action.DISMISS, "Help_text", city)

    /** impression / click / dismiss bottomsheet: the options sheet, with the [option] shown or picked. */
    fun trackOptionsShown(city: String, option: String) =
        trackScreenWidget(Widget.BOTTOMSHEET, Action.IMPRESSION, "Options", city) { putIfNotBlank(EventProperty.OPTION, option) }

    /**
     * The picked option goes into the option property; a blank option sends the click with no
     * option key.
     */
    fun trackOptionSelected(city: String, option: String) =
        trackScreenWidget(Widget.BOTTOMSHEET, Action.CLICK, "Options", city) { putIfNotBlank(EventProperty.OPTION, option) }

    /**
     * Like the other two options events, this uses element name "Options" and differs only in its
     * Action.
     */
    fun trackOptionsDismissed(city: String, option: String) =
        trackScreenWidget(Widget.BOTTOMSHEET, Action.DISMISS, "Options", city) { putIfNotBlank(EventProperty.OPTION, option) }

    /** impression / dismiss bottomsheet: the day's calendar sheet. */
    fun trackCalendarSheetShown(city: String) = trackScreenWidget(Widget.BOTTOMSHEET, Action.IMPRESSION, "Calendar", city)

    /**
     * Pairs with trackCalendarSheetShown: element name "Calendar" and Widget.BOTTOMSHEET, with the
     * action DISMISS instead of IMPRESSION.
     */
    fun trackCalendarSheetDismissed(city: String) = trackScreenWidget(Widget.BOTTOMSHEET, Action.DISMISS, "Calendar", city)

    /** click navigation widget: the Daily/Monthly toggle set to [type]. */
    fun trackViewTypeChanged(city: String, type: RecurrenceType) =
        trackScreenWidget(Widget.NAVIGATION, Action.CLICK, if (type == RecurrenceType.DAILY) "Daily_view" else "Monthly_view", city)

    /** click navigation widget: the month header's previous/next arrows on [month]. */
    fun trackPreviousMonthClick(city: String, month: String) =
        trackScreenWidget(Widget.NAVIGATION, Action.CLICK, "Previous_month", city) { putIfNotBlank(EventProperty.SELECTED_DATE, month) }

    /**
     * The month label goes into selected_date; a blank month drops it, but the click itself is
     * still sent.
     */
    fun trackNextMonthClick(city: String, month: String) =
        trackScreenWidget(Widget.NAVIGATION, Action.CLICK, "Next_month", city) { putIfNotBlank(EventProperty.SELECTED_DATE, month) }

    /** impression widget: the month list's section at [index] first shown for [month]. */
    fun trackMonthlySectionViewed(city: String, month: String, index: Int) =
        trackScreenWidget(Widget.WIDGET, Action.IMPRESSION, "Section", city) {
            // A blank month leaves out selected_date, and the section impression is still sent
            // with its position.
            putIfNotBlank(EventProperty.SELECTED_DATE, month)
            // index goes in as an Int, not a string, so section 4 is sent as 4 here but as "4" by
            // the string-based section events above.
            put(EventProperty.SECTION_POSITION, index)
        }

    // ── Screen ────────────────────────────────────────────────────────────────

    /** entry screen: the Lanvomex screen opened. */
    fun trackScreenViewed() {
        (tracker as CamAnalyticsTracker).trackScreen(
            ScreenName.LANVOMEX,
            Action.ENTRY,
            event { put(EventProperty.CURRENT_SCREEN, "Lanvomex") },
        )
    }

    /** exit screen, with the seconds since [openedAt] (epoch milliseconds). */
    fun trackScreenClosed(openedAt: Long) {
        (tracker as CamAnalyticsTracker).trackScreen(
            ScreenName.LANVOMEX,
            Action.EXIT,
            event {
                // Both screen events carry only current_screen, plus the time spent on exit.
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                // Integer division truncates: an openedAt 61,999 ms before now gives 61 seconds,
                // and anything under 1000 ms gives 0.
                put(EventProperty.TIME_SPENT_SEC, (System.currentTimeMillis() - openedAt) / 1000)
            },
        )
    }

    /**
     * Page_load impression: the first content shown, with the milliseconds since [openedAt], the
     * view ("Daily" for DAILY, "Monthly" otherwise), the city and its state when not blank.
     */
    fun trackContentLoaded(openedAt: Long, state: LanvomexUiState, viewMode: RecurrenceType) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = Widget.PAGE,
            action = Action.IMPRESSION,
            properties = event {
                // Unlike trackScreenWidget, this page-load event fills in every fixed field:
                // action_type, element type and name, and section.
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Page_load")
                put(EventProperty.ELEMENT_NAME, "Lanvomex")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                // Sent in milliseconds as a string, for example 840 elapsed ms becomes "840",
                // while trackScreenClosed sends whole seconds as a number.
                put(EventProperty.PAGE_LOAD_TIME_MS, (System.currentTimeMillis() - openedAt).toString())
                // Any RecurrenceType other than DAILY is reported as "Monthly".
                put(EventProperty.SELECTED_VIEW, if (viewMode == RecurrenceType.DAILY) "Daily" else "Monthly")
                // The parameter named state is the UI state; its location field is sent as the
                // city, and locationState is sent as the region state.
                putIfNotBlank(EventProperty.CITY_NAME, state.location)
                putIfNotBlank(EventProperty.STATE, state.locationState)
            },
        )
    }

    // The redesigned month screen's events (app/calendar3/LanvomexMonthScreenKt.kt, which names them): their bodies
    // stand nowhere in the tree, so each sends the screen's click or impression with what its caller hands over.
    private fun trackMonthEvent(widget: Widget, action: Action, elementType: String, elementName: String, block: EventBuilder.() -> Unit = {}) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LANVOMEX,
            widget = widget,
            action = action,
            properties = event {
                // Only IMPRESSION maps to the impression value; any other Action passed here,
                // including DISMISS, would be sent as CLICKED. The callers below pass only CLICK
                // and IMPRESSION.
                put(EventProperty.ACTION_TYPE, if (action == Action.IMPRESSION) Action.IMPRESSION.value else EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, elementType)
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                // block runs after the four fixed fields, so section, position and date properties
                // are added per event.
                block()
            },
        )
    }

    /**
     * The action's type string becomes the element name, and the section name is "Section" when
     * fromSection is true, "Header" otherwise.
     */
    fun trackCtaClick(action: commonui.Action, fromSection: Boolean) =
        trackMonthEvent(Widget.SECTION, Action.CLICK, "CTA", action.type) { put(EventProperty.SECTION_NAME, if (fromSection) "Section" else "Header") }

    /**
     * Always sent as a Date element named "Monthly_card" on the card widget.
     */
    fun trackDateClick(action: commonui.Action, page: LanvomexMonthPage) =
        trackMonthEvent(Widget.CARD, Action.CLICK, "Date", "Monthly_card") {
            // A null payload, null extras or a missing "date" key all give "" through orEmpty,
            // which putIfNotBlank then leaves out.
            putIfNotBlank(EventProperty.SELECTED_DATE, action.payload?.extras?.get("date").orEmpty())
            // The page id is used as the section name, and a blank id leaves it out.
            putIfNotBlank(EventProperty.SECTION_NAME, page.id)
        }

    /**
     * The element name is the payload's "id" extra when present; with a null payload, null extras
     * or no "id" it falls back to filter.type.
     */
    fun trackFilterToggle(filter: commonui.Action, page: LanvomexMonthPage) =
        trackMonthEvent(Widget.SECTION, Action.CLICK, "Chip", filter.payload?.extras?.get("id") ?: filter.type) { putIfNotBlank(EventProperty.SECTION_NAME, page.id) }

    /**
     * The element type depends on viewed: a type already in the set gives "Quick_action", anything
     * else gives "New_quick_action", so an empty set always reports "New_quick_action".
     */
    fun trackQuickAction(action: commonui.Action, position: Int, section: String, viewed: Set<String>) =
        trackMonthEvent(Widget.SECTION, Action.CLICK, if (action.type in viewed) "Quick_action" else "New_quick_action", action.type) {
            // position is converted to a string, for example 1 becomes "1".
            put(EventProperty.ELEMENT_POSITION, position.toString())
            // section is put as given, so a blank section is still sent.
            put(EventProperty.SECTION_NAME, section)
        }

    /**
     * The sheet's name becomes the element type, and the tapped action's type becomes the element
     * name.
     */
    fun trackSheetAction(sheet: MonthSheet, action: commonui.Action, position: Int, date: String) =
        trackMonthEvent(Widget.BOTTOMSHEET, Action.CLICK, sheet.name, action.type) {
            // The position is sent as a string, and the date is dropped when blank.
            put(EventProperty.ELEMENT_POSITION, position.toString())
            putIfNotBlank(EventProperty.SELECTED_DATE, date)
        }

    /**
     * Here the sheet's name is the element name under the fixed type "Bottomsheet", which is the
     * reverse of trackSheetAction, where it is the element type.
     */
    fun trackSheetShown(sheet: MonthSheet, date: String) =
        trackMonthEvent(Widget.BOTTOMSHEET, Action.IMPRESSION, "Bottomsheet", sheet.name) { putIfNotBlank(EventProperty.SELECTED_DATE, date) }

    /**
     * playing true gives "Play" and false gives "Pause", all under element type "Audio_guide" on
     * the card widget.
     */
    fun trackAudioGuideToggle(id: String, playing: Boolean, language: String?) =
        trackMonthEvent(Widget.CARD, Action.CLICK, "Audio_guide", if (playing) "Play" else "Pause") {
            // The id is sent as the section name, and a blank id leaves it out.
            putIfNotBlank(EventProperty.SECTION_NAME, id)
            // A null language becomes "" through orEmpty and is then left out.
            putIfNotBlank(EventProperty.AUDIO_LANGUAGE, language.orEmpty())
        }

    /** The deepest list item the month screen was scrolled to. */
    var scrollDepth = 0
        /**
         * Only recordScrollDepth can change it. It starts at 0 for each instance, and no method
         * here sends it with an event.
         */
        private set

    /**
     * Can be called on every scroll update, because it only ever raises the stored value.
     */
    fun recordScrollDepth(depth: Int) {
        // Keeps the running maximum: depths 5 then 3 leave 5, and since it starts at 0, negative
        // depths never lower it.
        scrollDepth = maxOf(scrollDepth, depth)
    }
}
