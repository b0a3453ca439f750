package com.moengage.campaigns.personalize.internal

import android.content.Context
import com.moengage.campaigns.core.internal.utils.attributesToProperties
import com.moengage.condition.evaluator.LogLevel
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance

private const val TAG = "CAMPAIGNS_CORE_1.3.0_Utils"

/**
 * Sends experience events to MoEngage analytics using the provided attributes and event name.
 *
 * @param sdkInstance The SdkInstance associated with the events.
 * @param attributes List of attribute maps for each event.
 * @param eventName The event name to track in MoEngage.
 * @param context The application context.
 * @param isRealTimeEvent Boolean indicating whether the event is real-time.
 */
private fun sendExperienceEvents(
    sdkInstance: SdkInstance,
    attributes: List<Map<String, Any?>>,
    eventName: String,
    context: Context,
    isRealTimeEvent: Boolean
) {
    // One try covers the whole loop, so an exception on any entry stops the remaining entries from
    // being tracked. The error is logged rather than rethrown because this runs inside a
    // background job.
    try {
        sdkInstance.logger.log {
            buildExperienceEventSummary(eventName, attributes)
        }

        // Each map is tracked as its own event under the same event name. An empty list logs only
        // the summary and tracks nothing.
        for (attribute in attributes) {
            sdkInstance.logger.log {
                buildExperienceAttributesMessage(
                    attribute
                )
            }
            // Ensure that the attribute contains both "experience" and "cid" before tracking
            if (isValidExperience(attribute)) {
                // Track the event to MoEngage using the MoEAnalyticsHelper
                MoEAnalyticsHelper.trackEvent(
                    context,
                    eventName,
                    attributesToProperties(attribute, isRealTimeEvent),
                    sdkInstance.instanceMeta.instanceId
                )
            } else {
                // An entry missing either key is not tracked. The loop then moves on to the next
                // entry.
                validate(
                    UnsupportedOperationException(
                        "Invalid `experience_context` attributes, one or more keys are missing"
                    )
                )
            }
        }
    } catch (throwable: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, throwable) {
            buildExperienceLogPrefix()
        }
    }
}

/**
 * The count is the number of maps passed in, including ones later skipped by isValidExperience.
 */
private fun buildExperienceEventSummary(eventName: String, attributes: List<Any>): String {
    return "$TAG trackExperienceEvent(): eventName: $eventName, will track ${attributes.size} events"
}

private fun buildExperienceAttributesMessage(attribute: Map<String, Any?>): String {
    return "$TAG trackExperienceEvent(): attributes: $attribute"
}

private fun buildExperienceLogPrefix(): String {
    return "$TAG trackExperienceEvent(): "
}

/**
 * Sends an offering event to MoEngage analytics using the provided attributes and event name.
 *
 * @param sdkInstance The SdkInstance associated with the event.
 * @param offeringAttributes The attributes related to the offering event.
 * @param context The application context.
 * @param eventName The event name to track in MoEngage.
 * @param isRealTimeEvent Boolean indicating whether the event is real-time.
 */
private fun sendOfferingEvent(
    sdkInstance: SdkInstance,
    offeringAttributes: Map<String, Any?>,
    context: Context,
    eventName: String,
    isRealTimeEvent: Boolean
) {
    try {
        sdkInstance.logger.log {
            buildOfferingEventSummary(eventName, offeringAttributes)
        }
        // All five offering keys must be present, or nothing is tracked.
        if (isValidOffering(offeringAttributes)) {
            MoEAnalyticsHelper.trackEvent(
                context,
                eventName,
                attributesToProperties(offeringAttributes, isRealTimeEvent),
                sdkInstance.instanceMeta.instanceId
            )
        } else {
            validate(
                UnsupportedOperationException(
                    "Invalid `offering_context` attributes, one or more keys are missing"
                )
            )
        }
    } catch (throwable: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, throwable) {
            buildOfferingLogPrefix()
        }
    }
}

/**
 * Here the size is the number of attribute keys in the single map, not a number of events.
 */
private fun buildOfferingEventSummary(eventName: String, offeringAttributes: Map<String, Any?>) =
    "$TAG trackOfferingEvent(): eventName: $eventName, will track ${offeringAttributes.size}, events attributes: $offeringAttributes"

private fun buildOfferingLogPrefix() = "$TAG trackOfferingEvent(): "

/**
 * Validates an experience map to ensure it contains both "experience" and "cid" before tracking.
 *
 * @param attributes The experience map to validate.
 * @return Boolean indicating whether the experience map is valid.
 */
internal fun isValidExperience(attributes: Map<String, Any?>) =
    attributes.containsKey("experience") && attributes.containsKey("cid")

/**
 * Checks if an offering map is valid by ensuring the presence of required keys.
 *
 * @param attributes The map representing the offering with potential keys.
 * @return True if the offering map includes all required keys.
 */
internal fun isValidOffering(attributes: Map<String, Any?>): Boolean {
    // Only key presence is checked, so a key mapped to null still passes.
    return attributes.containsKey("moe_offering_id") &&
            attributes.containsKey("moe_offering_name") &&
            attributes.containsKey("moe_offering_type") &&
            attributes.containsKey("moe_decision_policy_id") &&
            attributes.containsKey("moe_decision_policy_name")
}

/**
 * Tracks an experience event to MoEngage analytics using the provided event name and attributes.
 *
 * @param context The application context.
 * @param sdkInstance The SdkInstance for the event.
 * @param eventName The event name to track in MoEngage.
 * @param attributes List of custom attributes for the event.
 * @param isRealTimeEvent Boolean indicating whether the event is real-time.
 */
internal fun trackExperienceEvent(
    context: Context,
    sdkInstance: SdkInstance,
    eventName: String,
    attributes: List<Map<String, Any?>>,
    isRealTimeEvent: Boolean = false,
) {
    // Tracking runs later on the task handler, so this call returns before the event is sent.
    sdkInstance.taskHandler.submit(
        Job(
            "TRACK_EXPERIENCE_EVENT",
            false
        ) {
            sendExperienceEvents(sdkInstance, attributes, eventName, context, isRealTimeEvent)
        }
    )
}

/**
 * Tracks an offering event to MoEngage analytics using the provided event name and attributes.
 *
 * @param context The application context.
 * @param sdkInstance The SdkInstance for the event.
 * @param eventName The event name to track in MoEngage.
 * @param offeringAttributes Map of custom attributes for the offering.
 * @param isRealTimeEvent Boolean indicating whether the event is real-time.
 * @param experienceAttributes Map of attributes for MoE personalization message click.
 */
internal fun trackOfferingEvent(
    context: Context,
    sdkInstance: SdkInstance,
    eventName: String,
    offeringAttributes: Map<String, Any?>,
    isRealTimeEvent: Boolean = false,
    experienceAttributes: Map<String, Any?>? = null
) {
    // This catches only failures while submitting the jobs. Failures inside the jobs are caught in
    // sendOfferingEvent.
    try {
        sdkInstance.taskHandler.submit(
            Job(
                "TRACK_OFFERING_EVENT",
                false
            ) {
                sendOfferingEvent(sdkInstance, offeringAttributes, context, eventName, isRealTimeEvent)
            }
        )
        // A click also tracks a personalization click, but only when experience attributes are
        // non-null and non-empty. It goes out as a separate job submitted after the offering job.
        if (eventName == "MOE_OFFERING_CLICKED" && !experienceAttributes.isNullOrEmpty()) {
            trackExperienceEvent(
                context = context,
                sdkInstance = sdkInstance,
                eventName = "MOE_PERSONALIZATION_MESSAGE_CLICKED",
                attributes = listOf(experienceAttributes),
                isRealTimeEvent = isRealTimeEvent,
            )
        }
    } catch (throwable: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, throwable) {
            "$TAG trackOfferingEvent(): "
        }
    }
}
