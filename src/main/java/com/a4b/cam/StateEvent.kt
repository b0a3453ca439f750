/*
 * Defines three analytics event kinds that pass their attributes and identifiers straight to
 * AnalyticsEvent. They differ only in the name each one passes up for the event type.
 */
package com.a4b.cam

/**
 * StateEvent tracks a state; its event name is the given name
 * followed by "_STATE_EVENT".
 */
sealed class StateEvent(
    override val attributes: Map<String, Any?>?,
    stateEventName: String,
    eventIdentifiers: EventIdentifiers
) : AnalyticsEvent(
    attributes = attributes,
    eventType = stateEventName + "_STATE_EVENT",
    eventIdentifiers = eventIdentifiers
) {
    /**
     * For error "TIMEOUT", the event type becomes TIMEOUT_ERROR_OCCURRED_STATE_EVENT.
     */
    data class Error(
        override val attributes: Map<String, Any?>?,
        val error: String,
        override val eventIdentifiers: EventIdentifiers
    ) : StateEvent(attributes, error + "_ERROR_OCCURRED", eventIdentifiers)

    /**
     * The screens are kept on the event but are not part of its type, which is always
     * NAVIGATION_STATE_EVENT.
     */
    data class Navigation(
        val sourceScreen: String,
        val targetScreen: String,
        override val attributes: Map<String, Any?>?,
        override val eventIdentifiers: EventIdentifiers
    ) : StateEvent(attributes, "NAVIGATION", eventIdentifiers)

    data class State(
        override val attributes: Map<String, Any?>?,
        private val stateEventName: String,
        override val eventIdentifiers: EventIdentifiers
    ) : StateEvent(attributes, stateEventName, eventIdentifiers)
}
