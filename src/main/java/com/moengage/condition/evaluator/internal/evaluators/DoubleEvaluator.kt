/*
 * Decides whether a tracked event attribute satisfies a numeric campaign filter. The tracked value
 * and each filter value go through p_2.n and then p_2.h. The tracked value is wrapped in
 * DoubleDataType, and its comparison methods give the result for the filter's operator. A missing
 * filter value is settled before any conversion.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DoubleDataType
import z90.o_2
import z90.p_2

internal class DoubleEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_DoubleEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: o_2
    ): Boolean {
        LoggerHandler.log {
            "$tag evaluate(): $trackedEventAttributes"
        }

        // With no filter value there is nothing to compare, so only EXISTS passes and every other
        // operator yields false.
        if (campaignAttributeFilter.value == null) {
            LoggerHandler.log { "$tag evaluate(): filter value is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }

        val dataType = DoubleDataType(p_2.h(p_2.n(trackedEventAttributes)))

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> dataType.isEqual(
                p_2.h(p_2.n(campaignAttributeFilter.value))
            )

            SupportedOperator.LESS_THAN -> dataType.isLessThan(
                p_2.h(p_2.n(campaignAttributeFilter.value))
            )

            SupportedOperator.GREATER_THAN -> dataType.isGreaterThan(
                p_2.h(p_2.n(campaignAttributeFilter.value))
            )

            SupportedOperator.BETWEEN -> {
                // BETWEEN needs both bounds, with value as the first argument and value1 as the
                // second, so a missing value1 fails the filter before null is converted.
                if (campaignAttributeFilter.value1 == null) {
                    LoggerHandler.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                dataType.isInBetween(
                    p_2.h(p_2.n(campaignAttributeFilter.value)),
                    p_2.h(p_2.n(campaignAttributeFilter.value1))
                )
            }

            SupportedOperator.IN -> {
                // IN walks the list from p_2.l and returns true at the first entry equal (==) to
                // the tracked value; an empty list or no match ends in false.
                p_2.l(campaignAttributeFilter.value).forEach {
                    val given = p_2.h(p_2.n(it))
                    if (given == dataType.value) {
                        return true
                    }
                }
                return false
            }

            else -> {
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                return false
            }
        }
    }
}
