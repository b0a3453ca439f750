/*
 * Decides whether one tracked event's attributes satisfy a single campaign attribute filter.
 * evaluate looks up the attribute named by the filter and handles absent data itself. Otherwise it
 * hands the raw JSON value to a type-specific Evaluator chosen from the filter's data type. It
 * then applies the filter's negate flag to that result. A fresh evaluator is built on each call,
 * and the class holds nothing but the filter.
 */
package com.moengage.condition.evaluator.internal

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.evaluators.BoolEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DateEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleEvaluator
import com.moengage.condition.evaluator.internal.evaluators.Evaluator
import com.moengage.condition.evaluator.internal.evaluators.StringArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedDataType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonObject

internal class FilterConditionEvaluator(private val campaignAttributeFilter: AttributeFilter) {

    private val tag = "ConditionEvaluator_FilterConditionEvaluator"

    /**
     * The when is exhaustive over SupportedDataType, so a new enum constant forces a new branch
     * here at compile time.
     */
    private fun getDataTypeEvaluator(type: SupportedDataType): Evaluator {
        return when (type) {
            SupportedDataType.STRING -> {
                return StringEvaluator()
            }

            SupportedDataType.BOOL -> {
                return BoolEvaluator()
            }

            SupportedDataType.DOUBLE -> {
                return DoubleEvaluator()
            }

            SupportedDataType.ARRAY_STRING -> {
                return StringArrayEvaluator()
            }

            SupportedDataType.ARRAY_DOUBLE -> {
                return DoubleArrayEvaluator()
            }

            SupportedDataType.DATE -> {
                return DateEvaluator()
            }
        }
    }

    fun evaluate(trackedEventAttributes: JsonObject?): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // With no attributes at all, the result is just negate: a negated filter passes and a
        // plain one fails.
        if (trackedEventAttributes == null) {
            LoggerHandler.log { "$tag evaluate(): tracked attribute filter null with negate ${campaignAttributeFilter.negate}" }
            return campaignAttributeFilter.negate
        }
        // Lookup is by exact key. A JSON null value comes back as JsonNull, not Kotlin null, so it
        // still reaches the evaluator.
        val trackedEventFilterAttribute = trackedEventAttributes[campaignAttributeFilter.name]
        if (trackedEventFilterAttribute == null) {
            LoggerHandler.log { "$tag evaluate(): no value exist for ${campaignAttributeFilter.name}" }
            // In case no value exists for filter and operator of filter is EXISTS with negate true
            // then return true back else false
            return if (campaignAttributeFilter.operator == SupportedOperator.EXISTS) campaignAttributeFilter.negate else false
        }
        // This stays false when dataType is null, so a negated filter with no data type passes:
        // negate=true gives true.
        var isFilterSatisfied = false
        campaignAttributeFilter.dataType?.run {
            isFilterSatisfied = getDataTypeEvaluator(this).evaluate(
                campaignAttributeFilter = campaignAttributeFilter,
                trackedEventAttributes = trackedEventFilterAttribute
            )
        }
        // For example, a matching EQUAL_TO with negate=true returns false.
        LoggerHandler.log { "$tag evaluate(): isFilterSatisfied = $isFilterSatisfied, negate = ${campaignAttributeFilter.negate}" }
        // For negate, Not of Not will change the operator
        return if (campaignAttributeFilter.negate) !isFilterSatisfied else isFilterSatisfied
    }
}
