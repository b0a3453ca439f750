/*
 * Checks a tracked boolean attribute against a filter. Only EQUAL_TO and EXISTS are handled, and
 * every other operator yields false.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.BoolDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

internal class BoolEvaluator : Evaluator {
    private val tag = "ConditionEvaluator_BoolEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // Without a filter value there is nothing to compare against, so only EXISTS can pass.
        if (campaignAttributeFilter.value == null) {
            LoggerHandler.log { "$tag evaluate(): filter value is null" }
            return (campaignAttributeFilter.operator == SupportedOperator.EXISTS)
        }
        return when (campaignAttributeFilter.operator) {
            // Both sides must be JSON primitives whose content is true or false. Any other content
            // makes the boolean accessor throw rather than return false.
            SupportedOperator.EQUAL_TO -> {
                BoolDataType(trackedEventAttributes.jsonPrimitive.boolean)
                    .isEqual(campaignAttributeFilter.value.jsonPrimitive.boolean)
            }
            // Reaching this point means the attribute key was present in the event, so EXISTS
            // holds.
            SupportedOperator.EXISTS -> true
            else -> {
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
