package com.moengage.condition.evaluator.internal.model

/**
 * Represents possible values for filter operator
 */
internal enum class SupportedFilterOperator(val value: String) {
    /**
     * Not serializable, so the value string is what gets compared against input text.
     */
    OR("or"),
    AND("and"),
}
