package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.internal.model.AttributeFilter
import z90.o_2

/**
 * An interface for filter evaluators.
 *
 * @see DoubleEvaluator
 * @see StringEvaluator
 */
internal interface Evaluator {

    /**
     * This function evaluates the campaign filter with the filter attributes using
     * the given properties.
     */
    fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: o_2
    ): Boolean
}
