/*
 * Defines the user-action kinds of analytics event. Each subclass fixes its own type label and
 * passes its attributes and identifiers up, so the base event's eventType always ends in
 * _ACTION_EVENT.
 */
package com.a4b.cam

/**
 * The eventType parameter is not stored here. Only the suffixed form reaches the base, so CLICK
 * becomes CLICK_ACTION_EVENT.
 */
sealed class ActionEvent(
    override val attributes: Map<String, Any?>?,
    eventType: String,
    eventIdentifiers: EventIdentifiers
) : AnalyticsEvent(attributes, "${eventType}_ACTION_EVENT", eventIdentifiers) {

  data class Swipe(
    override val attributes: Map<String, Any?>?,
    override val eventIdentifiers: EventIdentifiers
  ) : ActionEvent(attributes, "SWIPE", eventIdentifiers)

  data class BackPress(
    override val attributes: Map<String, Any?>?,
    override val eventIdentifiers: EventIdentifiers
  ) : ActionEvent(attributes, "BACK_PRESS", eventIdentifiers)

  data class Click(
    override val attributes: Map<String, Any?>?,
    override val eventIdentifiers: EventIdentifiers
  ) : ActionEvent(attributes, "CLICK", eventIdentifiers)

  /**
   * The label is SCROLLED, so the stored type is SCROLLED_ACTION_EVENT, not SCROLL_ACTION_EVENT.
   */
  data class Scroll(
    override val attributes: Map<String, Any?>?,
    override val eventIdentifiers: EventIdentifiers
  ) : ActionEvent(attributes, "SCROLLED", eventIdentifiers)

  data class Selected(
    override val attributes: Map<String, Any?>?,
    override val eventIdentifiers: EventIdentifiers
  ) : ActionEvent(attributes, "SELECTED", eventIdentifiers)

  data class Toggle(
    override val attributes: Map<String, Any?>?,
    override val eventIdentifiers: EventIdentifiers
  ) : ActionEvent(attributes, "TOGGLED", eventIdentifiers)
}
