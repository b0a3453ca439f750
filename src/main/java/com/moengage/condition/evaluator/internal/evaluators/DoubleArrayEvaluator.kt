/*
 * Matches an array of numbers from a tracked event against a numeric campaign filter. Each tracked
 * element is read as a double. The array filter type decides whether any one element or every
 * element must satisfy the operator. EQUAL_TO, LESS_THAN, GREATER_THAN and BETWEEN pass that
 * choice on to DoubleArrayDataType, while IN is checked inline against a list of filter numbers.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.ArrayFilterType.ALL_OF
import com.moengage.condition.evaluator.internal.model.ArrayFilterType.ANY_OF
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DoubleArrayDataType
import com.moengage.condition.evaluator.internal.model.datatype.DoubleDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class DoubleArrayEvaluator : Evaluator {
    private val tag = "ConditionEvaluator_DoubleArrayEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // Without a filter value only EXISTS passes, because the key being present is enough.
        if (campaignAttributeFilter.value == null) {
            LoggerHandler.log { "$tag evaluate(): filter value or arrayFilterType is null" }
            return (campaignAttributeFilter.operator == SupportedOperator.EXISTS)
        }
        // Every element must be a numeric JSON primitive; a nested array or object makes the
        // jsonPrimitive accessor throw.
        val trackedValue = DoubleArrayDataType(
            trackedEventAttributes.jsonArray.map { DoubleDataType(it.jsonPrimitive.double) }
        )
        // An empty tracked array fails every operator, including EXISTS. A negated filter in the
        // caller then turns that result into true.
        if (trackedValue.value.isEmpty()) {
            LoggerHandler.log { "$tag evaluate(): tracked value is empty" }
            return false
        }
        // Negated filters always use ANY_OF because the caller inverts the result, so "not any
        // element matches" means "no element matches". A missing arrayFilterType also falls back
        // to ANY_OF.
        val arrayFilterType =
            if (!campaignAttributeFilter.negate && campaignAttributeFilter.arrayFilterType != null) campaignAttributeFilter.arrayFilterType else ANY_OF
        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> {
                trackedValue.isEqual(
                    campaignAttributeFilter.value.jsonPrimitive.double,
                    arrayFilterType
                )
            }
            SupportedOperator.LESS_THAN -> {
                trackedValue.isLessThan(
                    campaignAttributeFilter.value.jsonPrimitive.double,
                    arrayFilterType
                )
            }
            SupportedOperator.GREATER_THAN -> {
                trackedValue.isGreaterThan(
                    campaignAttributeFilter.value.jsonPrimitive.double,
                    arrayFilterType
                )
            }
            SupportedOperator.BETWEEN -> {
                campaignAttributeFilter.value1 ?: run {
                    LoggerHandler.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                trackedValue.isInBetween(
                    campaignAttributeFilter.value.jsonPrimitive.double,
                    campaignAttributeFilter.value1.jsonPrimitive.double,
                    arrayFilterType
                )
            }
            SupportedOperator.IN -> {
                // For IN, the filter value must be a JSON array of numbers rather than a single
                // number.
                val filterValue =
                    campaignAttributeFilter.value.jsonArray.map { it.jsonPrimitive.double }
                // Example: tracked [1, 2] against filter [2, 3]. ANY_OF skips 1, finds 2 and
                // returns true, while ALL_OF returns false at 1. If the loop ends without
                // returning, ANY_OF found no match, giving false, and ALL_OF matched every
                // element, giving true.
                trackedValue.value.forEach {
                    val isFilterContainTrackedValue = filterValue.contains(it.value)
                    // In case tracked value is found in filter and filter is an ANY_OF then return true.
                    if (isFilterContainTrackedValue) {
                        if (arrayFilterType == ANY_OF) return true
                    } else {
                        // In case tracked value is not found in filter and filter is an ALL_OF then return false.
                        if (arrayFilterType == ALL_OF) return false
                    }
                }
                // If all tracked values are found in filter then return true else false
                arrayFilterType == ALL_OF
            }
            else -> {
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
