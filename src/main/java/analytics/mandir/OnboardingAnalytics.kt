/*
 * Sends onboarding tooltip and swipe-tutorial events to the analytics tracker, and writes a local
 * log line for each. The impression, click and dismiss methods send widget events for the
 * onboarding tooltip, while logSuccess sends a screen-level event. Every method builds its
 * property map the same way. Blank strings become "NA", a page load time of zero or less becomes
 * "NA", and a time since onboarding start of zero or less leaves that key out. The current and
 * previous screens are fixed constants. The class holds no state besides the tracker, so its
 * methods can be called in any order.
 */
package analytics.mandir

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import logging.AppLogger.info as logInfo

/**
 * The tracker is the only dependency, and every event goes through it.
 */
class OnboardingAnalytics(
    private val tracker: AnalyticsTracker,
) {

    /**
     * The section name is always the tooltip section constant here, so the caller cannot set it.
     */
    fun logTooltipImpression(
        elementName: String,
        elementPosition: String,
        elementDetails: String = "",
        sectionPosition: String = "",
        pageLoadTimeMs: Long,
        timeSinceOnboardingStartMs: Long,
    ) {
        val ctaType = ""
        logInfo(
            tag = TAG,
            message = "🔥 Onboarding_Tooltip_Impression: element=$elementName"
        )

        tracker.trackWidget(
            screen = ScreenName.ONBOARDING,
            widget = Widget.TOOLTIP,
            action = Action.IMPRESSION,
            properties = buildMap {
                // The element type is always "Widget" in every event this class sends.
                put(EventProperty.ELEMENT_TYPE, ELEMENT_WIDGET)
                // isBlank is also true for whitespace-only text, so both "" and "  " are recorded
                // as "NA".
                put(EventProperty.ELEMENT_POSITION, if (elementPosition.isBlank()) "NA" else elementPosition)
                put(EventProperty.ELEMENT_NAME, if (elementName.isBlank()) "NA" else elementName)
                put(EventProperty.ELEMENT_DETAILS, if (elementDetails.isBlank()) "NA" else elementDetails)
                put(EventProperty.SECTION_NAME, TOOLTIP_SECTION)
                put(EventProperty.SECTION_POSITION, if (sectionPosition.isBlank()) "NA" else sectionPosition)
                put(EventProperty.CURRENT_SCREEN, MANDIR_SCREEN)
                // The previous screen is always recorded as the splash screen, whatever screen was
                // actually shown before.
                put(ScreenProperty.PREVIOUS_SCREEN, SPLASH_SCREEN)
                // For example, 1250 is sent as "1250", while 0 or -5 is sent as "NA".
                put(EventProperty.PAGE_LOAD_TIME_MS, if (pageLoadTimeMs > 0L) pageLoadTimeMs.toString() else "NA")
                // This key is left out instead of set to "NA", so a non-positive time shows up as
                // a missing key, not as "NA".
                if (timeSinceOnboardingStartMs > 0L) {
                    put(
                        EventProperty.TIME_SINCE_ONBOARDING_START,
                        timeSinceOnboardingStartMs.toString()
                    )
                }
                if (ctaType.isNotBlank()) {
                    put(EventProperty.CTA_TYPE, ctaType)
                }
            }
        )
    }

    /**
     * Every parameter is required. Unlike the impression and dismiss events, the caller supplies
     * the section name, which still falls back to "NA" when blank.
     */
    fun logTooltipClick(
        elementName: String,
        elementPosition: String,
        elementDetails: String,
        sectionName: String,
        pageLoadTimeMs: Long,
        timeSinceOnboardingStartMs: Long,
        sectionPosition: String,
        clickType: String,
    ) {
        logInfo(
            tag = TAG,
            message = "🔥 Onboarding_Tooltip_Click: element=$elementName click=$clickType"
        )

        tracker.trackWidget(
            screen = ScreenName.ONBOARDING,
            widget = Widget.TOOLTIP,
            action = Action.CLICK,
            properties = buildMap {
                put(EventProperty.ELEMENT_TYPE, ELEMENT_WIDGET)
                put(EventProperty.ELEMENT_POSITION, if (elementPosition.isBlank()) "NA" else elementPosition)
                put(EventProperty.ELEMENT_NAME, if (elementName.isBlank()) "NA" else elementName)
                put(EventProperty.ELEMENT_DETAILS, if (elementDetails.isBlank()) "NA" else elementDetails)
                put(EventProperty.SECTION_NAME, if (sectionName.isBlank()) "NA" else sectionName)
                put(EventProperty.SECTION_POSITION, if (sectionPosition.isBlank()) "NA" else sectionPosition)
                put(EventProperty.CURRENT_SCREEN, MANDIR_SCREEN)
                put(ScreenProperty.PREVIOUS_SCREEN, SPLASH_SCREEN)
                put(EventProperty.PAGE_LOAD_TIME_MS, if (pageLoadTimeMs > 0L) pageLoadTimeMs.toString() else "NA")
                if (timeSinceOnboardingStartMs > 0L) {
                    put(
                        EventProperty.TIME_SINCE_ONBOARDING_START,
                        timeSinceOnboardingStartMs.toString()
                    )
                }
                // clickType is put in as given, with no "NA" fallback, so a blank value is sent
                // blank.
                put(EventProperty.CLICK_TYPE, clickType)
            }
        )
    }

    /**
     * pageLoadTimeMs defaults to 0, so callers that leave it out send "NA" for the page load time.
     */
    fun logTooltipDismiss(
        elementName: String,
        elementPosition: String,
        elementDetails: String = "",
        sectionPosition: String = "",
        pageLoadTimeMs: Long = 0L,
        timeSinceOnboardingStartMs: Long,
        dismissType: String,
    ) {
        val ctaType = ""
        logInfo(
            tag = TAG,
            message = "🔥 Onboarding_Tooltip_Dismiss: element=$elementName dismiss=$dismissType"
        )

        tracker.trackWidget(
            screen = ScreenName.ONBOARDING,
            widget = Widget.TOOLTIP,
            action = Action.DISMISS,
            properties = buildMap {
                put(EventProperty.ELEMENT_TYPE, ELEMENT_WIDGET)
                put(EventProperty.ELEMENT_POSITION, if (elementPosition.isBlank()) "NA" else elementPosition)
                put(EventProperty.ELEMENT_NAME, if (elementName.isBlank()) "NA" else elementName)
                put(EventProperty.ELEMENT_DETAILS, if (elementDetails.isBlank()) "NA" else elementDetails)
                put(EventProperty.SECTION_NAME, TOOLTIP_SECTION)
                put(EventProperty.SECTION_POSITION, if (sectionPosition.isBlank()) "NA" else sectionPosition)
                put(EventProperty.CURRENT_SCREEN, MANDIR_SCREEN)
                put(ScreenProperty.PREVIOUS_SCREEN, SPLASH_SCREEN)
                put(EventProperty.PAGE_LOAD_TIME_MS, if (pageLoadTimeMs > 0L) pageLoadTimeMs.toString() else "NA")
                // dismissType is put in as given, with no blank check.
                put(EventProperty.DISMISS_TYPE, dismissType)
                if (timeSinceOnboardingStartMs > 0L) {
                    put(
                        EventProperty.TIME_SINCE_ONBOARDING_START,
                        timeSinceOnboardingStartMs.toString()
                    )
                }
                if (ctaType.isNotBlank()) {
                    put(EventProperty.CTA_TYPE, ctaType)
                }
            }
        )
    }

    /**
     * Reported with trackScreen instead of trackWidget, under the swipe-tutorial section.
     */
    fun logSuccess(
        elementName: String,
        elementPosition: String = "",
        elementDetails: String = "",
        pageLoadTimeMs: Long = 0L,
    ) {
        val sectionPosition = ""
        logInfo(
            tag = TAG,
            message = "🔥 Onboarding_Success: element=$elementName dismiss=auto"
        )

        tracker.trackScreen(
            screenName = ScreenName.ONBOARDING,
            action = Action.SUCCESS,
            properties = buildMap {
                put(EventProperty.ELEMENT_TYPE, ELEMENT_WIDGET)
                put(EventProperty.ELEMENT_POSITION, if (elementPosition.isBlank()) "NA" else elementPosition)
                put(EventProperty.ELEMENT_NAME, if (elementName.isBlank()) "NA" else elementName)
                put(EventProperty.ELEMENT_DETAILS, if (elementDetails.isBlank()) "NA" else elementDetails)
                put(EventProperty.SECTION_NAME, SUCCESS_SECTION)
                // sectionPosition is always empty in this method, so this key is always "NA".
                put(EventProperty.SECTION_POSITION, if (sectionPosition.isBlank()) "NA" else sectionPosition)
                put(EventProperty.CURRENT_SCREEN, MANDIR_SCREEN)
                put(ScreenProperty.PREVIOUS_SCREEN, SPLASH_SCREEN)
                put(EventProperty.PAGE_LOAD_TIME_MS, if (pageLoadTimeMs > 0L) pageLoadTimeMs.toString() else "NA")
                // The dismiss type is fixed to "auto", which matches the log message.
                put(EventProperty.DISMISS_TYPE, "auto")
            }
        )
    }

    /**
     * Values shared by every event map, and the tag used for the log lines.
     */
    companion object {
        private const val TAG = "OnboardingAnalytics"
        private const val ELEMENT_WIDGET = "Widget"
        private const val MANDIR_SCREEN = "Mandir"
        private const val SPLASH_SCREEN = "Splash_screen"
        private const val TOOLTIP_SECTION = "Onboarding_Tooltip"
        private const val SUCCESS_SECTION = "Onboarding_Swipe_Tutorial"
    }
}
