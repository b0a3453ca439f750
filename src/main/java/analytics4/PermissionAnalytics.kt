/*
 * Sends permission prompt events (impression, click, success and failure) to AnalyticsTracker as
 * widget events on the APP screen under the PERMISSION widget. Each public method first writes a
 * debug log line, then builds its property map from buildParams. Click and failure events add
 * their own keys on top. Callers must pass the permission and screen; the prompt type defaults to
 * the bottom-sheet style, and every other field defaults to an empty string.
 */
package analytics4

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import logging.AppLogger

/**
 * Holds no state besides the tracker; every call builds a fresh property map.
 */
class PermissionAnalytics(private val tracker: AnalyticsTracker) {

    /**
     * Common properties for every permission event, with the caller's section name and position.
     */
    private fun buildParams(
        permissionName: String,
        currentScreen: String,
        elementType: String,
        elementName: String,
        elementDetails: String,
        sectionName: String,
        sectionPosition: String
    ) = buildMap<Property, Any> {
        put(EventProperty.ELEMENT_TYPE, elementType)
        put(EventProperty.ELEMENT_NAME, elementName)
        put(EventProperty.PERMISSION_NAME, permissionName)
        put(EventProperty.CURRENT_SCREEN, currentScreen)
        put(EventProperty.SECTION_NAME, sectionName)
        put(EventProperty.SECTION_POSITION, sectionPosition)
        // Read from the holder each time a map is built, so it carries whatever value the holder
        // has at the moment the event fires.
        put(ScreenProperty.PREVIOUS_SCREEN, CurrentScreenHolder.previousScreen)
        // Unlike the other keys, which are put even when empty, details are left out when blank.
        if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
    }

    companion object {
        /**
         * Log tag used for the debug line that each tracking call writes.
         */
        private const val TAG = "PermissionAnalytics"
    }

    // Permission Success
    fun trackPermissionSuccess(
        permissionName: String,
        currentScreen: String,
        elementType: String = PromptStyle.BOTTOMSHEET.value,
        elementName: String = "",
        elementDetails: String = "",
        sectionName: String = "",
        sectionPosition: String = ""
    ) {
        val message = "🔥 App_Permission_Success: permission=$permissionName screen=$currentScreen type=$elementType"
        // The message goes only to the debug log, not to the tracker.
        AppLogger.d(TAG, "$message")
        // Success events use the common properties unchanged.
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.SUCCESS,
            properties = buildParams(permissionName,currentScreen,elementType,elementName ,elementDetails, sectionName, sectionPosition)
        )
    }

    // Permission Failed
    //elementType --> PopupType
    fun trackPermissionFailed(
        permissionName: String,
        currentScreen: String,
        failureReason: String,
        elementType: String = PromptStyle.BOTTOMSHEET.value,
        elementName: String = "",
        elementDetails: String = "",
        sectionName: String = "",
        sectionPosition: String = ""
    ) {
        val message = "🔥 App_Permission_Failed: permission=$permissionName screen=$currentScreen type=$elementType reason=$failureReason"
        AppLogger.d(TAG, "$message")
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.FAILED,
            properties = buildMap {
                // Details are passed as an empty string, so a failure event never carries
                // ELEMENT_DETAILS, even when the caller supplies elementDetails.
                putAll(buildParams(permissionName, currentScreen, elementType, elementName, "", sectionName, sectionPosition))
                // A blank reason is left out rather than sent as an empty value.
                if (failureReason.isNotBlank()) put(EventProperty.FAILURE_REASON, failureReason)
            }
        )
    }

    // Permission Popup Impression
    //elementType = Popup Type
    fun trackPermissionImpression(
        permissionName: String,
        currentScreen: String,
        elementType: String = PromptStyle.BOTTOMSHEET.value,
        elementName: String = "",
        elementDetails: String = "",
        sectionName: String = "",
        sectionPosition: String = ""
    ) {
        val message = "🔥 App_Permission_Impression: permission=$permissionName screen=$currentScreen type=$elementType details=$elementDetails"
        AppLogger.d(TAG, "$message")
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.IMPRESSION,
            properties = buildParams(
                permissionName = permissionName,
                currentScreen = currentScreen,
                elementType = elementType,
                elementName = elementName,
                elementDetails = elementDetails,
                sectionName = sectionName,
                sectionPosition = sectionPosition
            )
        )
    }

    //elementType = Popup Type
    fun trackPermissionClick(
        permissionName: String,
        currentScreen: String,
        elementType: String = PromptStyle.BOTTOMSHEET.value,
        elementName: String = "",
        elementDetails: String = "",
        clickType: String = "",
        ctaName: String = "",
        sectionName: String = "",
        sectionPosition: String = ""
    ) {
        val message = "🔥 App_Permission_Click: permission=$permissionName screen=$currentScreen type=$elementType click=$clickType cta=$ctaName"
        AppLogger.d(TAG, "$message")
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.CLICK,
            properties = buildMap {
                putAll(buildParams(permissionName, currentScreen, elementType, elementName, elementDetails, sectionName, sectionPosition))
                // Every click event carries the clicked action type, whatever clickType holds.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                // Both clickType and ctaName are optional and are omitted when blank.
                if (clickType.isNotBlank()) put(EventProperty.CLICK_TYPE, clickType)
                if (ctaName.isNotBlank()) put(EventProperty.CTA_NAME, ctaName)
            }
        )
    }
}
