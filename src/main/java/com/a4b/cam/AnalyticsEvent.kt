/*
 * Gives every analytics event a shared shape and merges extra feature context into an event's
 * attributes, returning a new event of the same kind.
 */
package com.a4b.cam

/**
 * Base class for all analytics events
 */
sealed class AnalyticsEvent(
    open val attributes: Map<String, Any?>?,
    open val eventType: String,
    open val eventIdentifiers: EventIdentifiers
) {
  /**
   * Null attributes count as empty, and featureContext wins on shared keys: {screen=home} plus
   * {screen=cart, tab=1} gives {screen=cart, tab=1}. The receiver is left unchanged.
   */
  fun addFeatureContext(featureContext: Map<String, Any?>): AnalyticsEvent =
      when (this) {
        is StateEvent.State -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is StateEvent.Navigation -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is StateEvent.Error -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is ActionEvent.Click -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is ActionEvent.Swipe -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is ActionEvent.BackPress -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is ActionEvent.Selected -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is ActionEvent.Toggle -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
        is ActionEvent.Scroll -> copy(attributes = ((attributes ?: emptyMap()) + featureContext).toMutableMap())
      }
}
