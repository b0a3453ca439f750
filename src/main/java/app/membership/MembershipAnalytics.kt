/*
 * Builds analytics events for the membership details page, its cancel flow, the retention video
 * and the profile membership card, and sends them through the tracker cast to CamAnalyticsTracker.
 * Each public track method picks a screen, widget and action, then fills the event in a builder
 * lambda from shared helpers. Those helpers give every event the same labels and the same "NA" or
 * "-" fallbacks for a missing membership or missing values. The only state read across calls is
 * screenStartTime, which trackPageLoad turns into a load time. The previousScreen supplier is
 * called each time an event is built.
 */
package app.membership

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import app.work2.CloseableUtils
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import event.EventBuilder
import app.membership.MembershipState as Membership
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.TimeSource

/**
 * The previous screen is read from the supplier when each event is built, not once at
 * construction, so events report whatever it returns at that moment.
 */
class MembershipAnalytics(
    val tracker: AnalyticsTracker,
    val previousScreen: () -> CharSequence,
) {
    /**
     * Marked at construction; trackPageLoad reports the time elapsed since this mark, so assigning
     * a fresh markNow() restarts the page-load clock.
     */
    var screenStartTime = TimeSource.Monotonic.markNow()

    var pendingScreen: String? = null

    /**
     * Impression for the retention video. The element name and id are both derived from the URL
     * path, and the details repeat them with the duration in whole seconds.
     */
    fun trackVideoImpression(membership: Membership?, videoUrl: String, durationMs: Long?) {
        (tracker as CamAnalyticsTracker).trackImpression(ScreenName.MEMBERSHIP, Widget.PLAYBACK) {
            putVideoElement(videoUrl)
            put(EventProperty.ELEMENT_DETAILS, videoDetails(videoUrl, durationMs))
            putMembershipFields(membership)
            putPlanAndTrial(membership)
        }
    }

    /**
     * isWinback picks both section and step labels. When true they are "winback_video" and
     * "step2_post_video"; when false they are "Details_page" and "step1_details_page".
     */
    fun trackCancelCta(membership: Membership?, isWinback: Boolean, ctaText: String?) {
        (tracker as CamAnalyticsTracker).trackClick(ScreenName.MEMBERSHIP, Widget.WIDGET) {
            put(EventProperty.ELEMENT_TYPE, "CTA")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.ELEMENT_NAME, "Cancel_subscription")
            // A null, empty or whitespace-only CTA text is reported as "NA".
            put(EventProperty.ELEMENT_DETAILS, mapOf("cta_text" to ctaText.orEmpty().ifBlank { "NA" }))
            put(EventProperty.SECTION_NAME, if (isWinback) "winback_video" else "Details_page")
            put(EventProperty.SECTION_POSITION, "NA")
            putScreenInfo()
            put(EventProperty.CANCEL_STEP, if (isWinback) "step2_post_video" else "step1_details_page")
            putMembershipFields(membership)
            putPlanAndTrial(membership)
            putPlanDates(membership)
        }
    }

    /**
     * The caller's extra block runs after all fixed fields, so it adds its properties last.
     */
    fun trackPageLoad(
        action: Action,
        membership: Membership?,
        extra: EventBuilder.() -> Unit,
    ) {
        (tracker as CamAnalyticsTracker).track(ScreenName.MEMBERSHIP, Widget.DETAILS_PAGE, action) {
            put(EventProperty.ELEMENT_TYPE, "Page_load")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.ELEMENT_NAME, "Membership_details_page")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.SECTION_POSITION, "NA")
            putScreenInfo()
            // Whole milliseconds since screenStartTime, sent as a string; 1.2345 s elapsed gives
            // "1234".
            put(
                EventProperty.PAGE_LOAD_TIME_MS,
                screenStartTime.elapsedNow().inWholeMilliseconds.toString(),
            )
            putMembershipFields(membership)
            putPlanAndTrial(membership)
            putPlanDates(membership)
            // Nested bill map. A missing next charge becomes "-", a missing validTill becomes "NA"
            // through formatDate, and the payment method is always "NA".
            put(
                EventProperty.BILL_DETAILS, mapOf(
                    EventProperty.SUBSCRIPTION_AMOUNT.value to (membership?.amount?.value ?: "NA"),
                    EventProperty.NEXT_DEDUCTION_DATE.value to (membership?.nextChargeAt?.let {
                        formatDate(
                            it,
                        )
                    } ?: "-"),
                    EventProperty.PLAN_VALID_TILL.value to formatDate(membership?.validTill),
                    EventProperty.PAYMENT_METHOD.value to "NA",
                ),
            )
            extra()
        }
    }

    /**
     * Popup event whose texts come from the cancel step. A null text is sent as an empty string,
     * not "NA".
     */
    fun trackCancelPopup(
        action: Action,
        membership: Membership?,
        step: MembershipCancelStep,
        extra: EventBuilder.() -> Unit,
    ) {
        (tracker as CamAnalyticsTracker).track(ScreenName.MEMBERSHIP, Widget.POPUP, action) {
            put(EventProperty.ELEMENT_TYPE, "Popup")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.ELEMENT_NAME, "cancel_confirmation_popup")
            put(
                EventProperty.ELEMENT_DETAILS, mapOf(
                    "popup_title" to (step.title ?: ""),
                    "popup_body" to (step.body ?: ""),
                    "primary_cta" to (step.keepCta ?: ""),
                    "secondary_cta" to (step.confirmCta ?: ""),
                ),
            )
            put(EventProperty.SECTION_NAME, "Cancel_confirmation")
            put(EventProperty.SECTION_POSITION, "NA")
            putScreenInfo()
            put(EventProperty.POPUP_TYPE, "cancel_confirmation")
            putMembershipFields(membership)
            putPlanAndTrial(membership)
            putPlanDates(membership)
            extra()
        }
    }

    /** The cancel request went through: the membership [before] and [after] it, sent from the step [source]. */
    fun trackCancelSuccess(before: Membership?, after: Membership?, status: String?, effectiveAt: Long?, source: String) {
        // Takes the effective time first, then the new membership's validTill, then the old one's.
        // The same date string fills both the effective-date and valid-till fields.
        val validTill = formatDate(effectiveAt ?: after?.validTill ?: before?.validTill)
        (tracker as CamAnalyticsTracker).track(ScreenName.MEMBERSHIP, Widget.CANCEL, Action.SUCCESS) {
            // The cancel fields go first; every membership field after them is taken from the
            // state before cancelling.
            putCancelDetails(this, before, source)
            put(EventProperty.MEMBERSHIP_ID, before?.subscriptionId ?: "NA")
            put(EventProperty.MEMBERSHIP_DETAILS, membershipDetails(before))
            put(EventProperty.MEMBERSHIP_RANK, before?.membershipRank ?: "NA")
            put(EventProperty.MEMBERSHIP_STATUS_BEFORE, CloseableUtils.statusLabel(before))
            // Uses the new membership's status label when one is given; otherwise it uses the raw
            // status string, and "NA" when that is also null.
            put(EventProperty.MEMBERSHIP_STATUS_AFTER, if (after != null) CloseableUtils.statusLabel(after) else status ?: "NA")
            putPlanAndTrial(before)
            put(EventProperty.CANCELLATION_EFFECTIVE_DATE, validTill)
            put(EventProperty.PLAN_VALID_TILL, validTill)
            put(EventProperty.SUBSCRIPTION_AMOUNT, before?.amount?.value ?: "NA")
        }
    }

    /** The cancel request failed for [failureReason], sent from the step [source]. */
    fun trackCancelFailure(membership: Membership?, failureReason: String, source: String) {
        (tracker as CamAnalyticsTracker).track(ScreenName.MEMBERSHIP, Widget.CANCEL, Action.FAILED) {
            // Unlike the success event, this one reports the status of the single membership it
            // was given.
            putCancelDetails(this, membership, source)
            putMembershipFields(membership)
            putPlanAndTrial(membership)
            put(EventProperty.FAILURE_REASON, failureReason)
        }
    }

    /**
     * The previous screen is written inline here instead of through putScreenInfo, because the
     * current screen is "Profile" rather than the membership page.
     */
    fun trackProfileCard(
        action: Action,
        membership: Membership?,
    ) {
        (tracker as CamAnalyticsTracker).track(ScreenName.PROFILE, Widget.CARD, action) {
            put(EventProperty.ELEMENT_TYPE, "Card")
            put(EventProperty.ELEMENT_POSITION, "1")
            put(EventProperty.ELEMENT_NAME, "Membership_card")
            put(EventProperty.ELEMENT_DETAILS, membershipDetails(membership))
            put(EventProperty.SECTION_NAME, "VIP_membership")
            put(EventProperty.SECTION_POSITION, "2")
            put(EventProperty.CURRENT_SCREEN, "Profile")
            put(
                ScreenProperty.PREVIOUS_SCREEN,
                previousScreen().ifBlank { "NA" },
            )
            put(EventProperty.MEMBERSHIP_STATUS, CloseableUtils.statusLabel(membership))
            put(EventProperty.MEMBERSHIP_ID, membership?.subscriptionId ?: "NA")
            put(EventProperty.MEMBERSHIP_RANK, membership?.membershipRank ?: "NA")
            putPlanAndTrial(membership)
        }
    }

    /**
     * Maps the step string to a section name. "confirm_dialog" becomes "Cancel_confirmation" and
     * "retention_video" becomes "winback_video"; any other value, including an unknown one,
     * becomes "Details_page".
     */
    fun putCancelDetails(
        builder: EventBuilder,
        membership: Membership?,
        step: String,
    ) {
        builder.put(EventProperty.ELEMENT_TYPE, "NA")
        builder.put(EventProperty.ELEMENT_POSITION, "NA")
        builder.put(EventProperty.ELEMENT_NAME, "Cancel_subscription")
        builder.put(EventProperty.ELEMENT_DETAILS, membershipDetails(membership))
        builder.put(
            EventProperty.SECTION_NAME, when (step) {
                "confirm_dialog" -> "Cancel_confirmation"
                "retention_video" -> "winback_video"
                else -> "Details_page"
            },
        )
        builder.put(EventProperty.SECTION_POSITION, "NA")
        builder.putScreenInfo()
    }

    /**
     * A blank previous screen is reported as "NA".
     */
    fun EventBuilder.putScreenInfo() {
        put(EventProperty.CURRENT_SCREEN, "Membership_details_page")
        put(
            ScreenProperty.PREVIOUS_SCREEN,
            previousScreen().ifBlank { "NA" },
        )
    }

    fun EventBuilder.putVideoElement(videoUrl: String) {
        put(EventProperty.ELEMENT_TYPE, "Video")
        put(EventProperty.ELEMENT_POSITION, "NA")
        put(
            EventProperty.ELEMENT_NAME,
            videoUrl.cleanUrl().substringAfterLast('/', missingDelimiterValue = videoUrl.cleanUrl()).ifBlank { "NA" },
        )
        put(EventProperty.ELEMENT_ID, videoUrl.cleanUrl())
        put(EventProperty.SECTION_NAME, "Cancellation_winback")
        put(EventProperty.SECTION_POSITION, "NA")
        putScreenInfo()
        put(EventProperty.VIDEO_TYPE, "retention")
    }

    fun EventBuilder.putMembershipFields(membership: Membership?) {
        put(EventProperty.MEMBERSHIP_ID, membership?.subscriptionId ?: "NA")
        put(EventProperty.MEMBERSHIP_DETAILS, membershipDetails(membership))
        put(EventProperty.MEMBERSHIP_STATUS, CloseableUtils.statusLabel(membership))
        put(EventProperty.MEMBERSHIP_RANK, membership?.membershipRank ?: "NA")
    }

    /**
     * The trial flag is 1 only when isTrial is true; a null membership gives 0.
     */
    fun EventBuilder.putPlanAndTrial(membership: Membership?) {
        put(EventProperty.PLAN_NAME, membership.planName())
        put(EventProperty.TRIAL_FLAG, if (membership?.isTrial == true) 1 else 0)
    }

    /**
     * Dates go through formatDate. A missing next charge is "-", while a missing validTill or
     * amount is "NA".
     */
    fun EventBuilder.putPlanDates(membership: Membership?) {
        put(EventProperty.PLAN_VALID_TILL, membership?.validTill?.let { formatDate(it) } ?: "NA")
        put(EventProperty.SUBSCRIPTION_AMOUNT, membership?.amount?.value ?: "NA")
        put(EventProperty.NEXT_DEDUCTION_DATE, membership?.nextChargeAt?.let { formatDate(it) } ?: "-")
    }

    /**
     * Everything here is a string; a missing start time becomes "NA" through formatDate.
     */
    fun membershipDetails(membership: Membership?): Map<String, String> =
        mapOf(
            EventProperty.MEMBERSHIP_STATUS.value to CloseableUtils.statusLabel(membership),
            EventProperty.MEMBERSHIP_ID.value to (membership?.subscriptionId ?: "NA"),
            EventProperty.PLAN_NAME.value to membership.planName(),
            "member_since_date" to formatDate(membership?.startAt),
            EventProperty.PLAN_VALID_TILL.value to (membership?.validTill?.let { formatDate(it) } ?: "NA"),
        )

    /**
     * A trial plan is named "trial" whatever its amount. Other plans map their interval through
     * PERIOD_NAMES: "month" gives "monthly", an unknown value such as "quarter" passes through
     * unchanged, and a blank or missing interval gives "NA".
     */
    fun Membership?.planName(): String =
        when {
            this == null -> "NA"
            isTrial -> "trial"
            else -> amount?.interval?.takeUnless { it.isBlank() }?.let { PERIOD_NAMES[it] ?: it } ?: "NA"
        }

    // Epoch seconds as the local calendar date in the device's time zone.
    fun formatDate(epochSec: Long?): String =
        epochSec?.let {
            // The result is an ISO yyyy-MM-dd date in the device's zone, so the same timestamp can
            // fall on different days on different devices.
            Instant.fromEpochSeconds(it, 0L)
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .date
                .toString()
        } ?: "NA"

    /**
     * The duration is truncated to whole seconds, so 90500 ms gives 90. Zero, a negative value or
     * null gives "NA".
     */
    fun videoDetails(
        videoUrl: String,
        durationMs: Long?,
    ): Map<String, Any> = mapOf(
        "video_name" to videoUrl.cleanUrl().substringAfterLast('/', missingDelimiterValue = videoUrl.cleanUrl()).ifBlank { "NA" },
        "video_id" to videoUrl.cleanUrl(),
        EventProperty.VIDEO_TOTAL_DURATION_SEC.value to
            (durationMs?.takeIf { it > 0L }?.let { it / 1000L } ?: "NA"),
    )

    // Path of the URL after the host, without query and fragment.
    fun String.cleanUrl(): String =
        substringBefore('?')
            .substringBefore('#')
            .let { it.substringAfter("://", missingDelimiterValue = it) }
            .substringAfter('/', "")
            .ifBlank { "NA" }

    companion object {
        /**
         * Keys match only exact lowercase intervals, so "Month" is not mapped and is reported as
         * is.
         */
        val PERIOD_NAMES =
            mapOf(
                "day" to "daily",
                "week" to "weekly",
                "month" to "monthly",
                "year" to "yearly",
            )
    }
}
