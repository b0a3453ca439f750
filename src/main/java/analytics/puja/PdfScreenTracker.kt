/*
 * Builds analytics events for the PDF screen and sends them through a CamAnalyticsTracker, so
 * every call needs the injected tracker to be one, or the cast throws ClassCastException. The
 * constructor sets the previous screen once. Each event method then passes a property map to
 * trackWidget under ScreenName.PDF, always tagged with current screen Book_Details and, when not
 * blank, the stored type. Clicks use Action.CLICK, and downloads reuse the element-click path.
 * Opens and swipes go to Widget.PAGE with their own action. Blank optional values are left out of
 * the map rather than sent empty.
 */
package analytics.puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Tracker for events of the PDF screen.
 */
class PdfScreenTracker(
    private val tracker: AnalyticsTracker,
    private val type: String,
    previousScreen: String
) {

    /**
     * Runs during construction, so the previous screen is set before any event can be sent. A
     * blank or whitespace-only value sets nothing.
     */
    init {
        if (previousScreen.isNotBlank()) {
            (tracker as CamAnalyticsTracker).setScreenProperties(
                mapOf(ScreenProperty.PREVIOUS_SCREEN to previousScreen)
            )
        }
    }

    /**
     * Tracks a click on the back button of the PDF screen.
     *
     * @param details Element details; sent only when not blank.
     */
    fun trackBackClick(details: String) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PDF,
            widget = Widget.BACK,
            action = Action.CLICK,
            properties = buildMap {
                // These labels are fixed and describe a header back button, so only type and
                // details change from call to call.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Button")
                put(EventProperty.ELEMENT_NAME, "Back")
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.CURRENT_SCREEN, "Book_Details")
                if (type.isNotBlank()) put(EventProperty.TYPE, type)
                if(details.isNotBlank()) {
                    put(EventProperty.ELEMENT_DETAILS, details)
                }
            }
        )
    }

    /**
     * Uses the same header-button labels as the back click, but on Widget.PAGE, with an element
     * name chosen by the caller and a section position.
     */
    fun trackElementClick(elementName: String, details: String) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PDF,
            widget = Widget.PAGE,
            action = Action.CLICK,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Button")
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.SECTION_NAME, "Header")
                // This interpolates the constant 0, so the position is always sent as the string
                // "0".
                put(EventProperty.SECTION_POSITION, "${0}")
                put(EventProperty.CURRENT_SCREEN, "Book_Details")
                if (type.isNotBlank()) put(EventProperty.TYPE, type)
                if(details.isNotBlank()) {
                    put(EventProperty.ELEMENT_DETAILS, details)
                }
            }
        )
    }

    /** The PDF viewer's download button. */
    fun trackDownloadClicked(url: String, title: String) {
        // A download is reported as an element click named Download, with the title as element
        // details, so a blank title drops the details.
        trackElementClick("Download", title)
    }

    /** A PDF opened in the viewer (sent again for each new URL). */
    fun trackPdfOpened(title: String, url: String) {
        // The arguments are passed in sendPageEvent's order, title before url.
        sendPageEvent(Action.OPEN, title, url)
    }

    /**
     * A fling on the PDF: its direction ("up"/"down"), the count of flings so far and how far down
     * the PDF it reached in percent ("-1" when unknown).
     */
    fun trackPageSwiped(details: String, swipeDirection: String, swipeCount: Int, swipePercentage: String) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PDF,
            widget = Widget.PAGE,
            action = Action.SWIPE,
            properties = buildMap {
                put(EventProperty.CURRENT_SCREEN, "Book_Details")
                if (type.isNotBlank()) put(EventProperty.TYPE, type)
                if (details.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, details)
                put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                // The count goes in as an Int while direction and percentage stay strings, so this
                // map holds mixed value types, for example "down", 3 and "-1".
                put(EventProperty.SWIPE_COUNT, swipeCount)
                put(EventProperty.SWIPE_PERCENTAGE, swipePercentage)
            }
        )
    }

    /**
     * Shared helper for page events that carry only a title and a URL. The action picks the event
     * kind, for example Action.OPEN from trackPdfOpened.
     */
    private fun sendPageEvent(action: Action, title: String, url: String) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PDF,
            widget = Widget.PAGE,
            action = action,
            properties = buildMap {
                put(EventProperty.CURRENT_SCREEN, "Book_Details")
                if (type.isNotBlank()) put(EventProperty.TYPE, type)
                if (title.isNotBlank()) put(EventProperty.TITLE, title)
                if (url.isNotBlank()) put(EventProperty.URL, url)
            }
        )
    }
}
