/*
 * Compares a tracked date attribute against a campaign date filter. The tracked value is always
 * parsed as ABSOLUTE, while filter values are parsed using the filter's own valueType. TODAY,
 * IN_THE_LAST and IN_THE_NEXT are anchored to the current time in the device's default time zone.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.DateValueType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DateTimeDataType
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

internal class DateEvaluator : Evaluator {
    private val tag = "ConditionEvaluator_DateEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // valueType is checked first, so even EXISTS and TODAY fail when it is missing.
        campaignAttributeFilter.valueType ?: run {
            LoggerHandler.log { "$tag evaluate(): valueType can't be null for date type" }
            return false
        }
        // The tracked date is parsed before the null-value branch, so parsing happens even for
        // EXISTS and TODAY.
        val trackedValue =
            DateTimeDataType(trackedEventAttributes.jsonPrimitive.content, DateValueType.ABSOLUTE)
        // These operators need no filter value: TODAY compares the tracked date with now, and
        // EXISTS only needs the key to be present.
        if (campaignAttributeFilter.value == null) {
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.TODAY -> trackedValue.on(
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                )
                SupportedOperator.EXISTS -> true
                else -> false
            }
        }
        // .value unwraps the parsed filter date so it can be passed to the tracked value's
        // comparison methods.
        val filterValue =
            DateTimeDataType(
                campaignAttributeFilter.value.jsonPrimitive.content,
                campaignAttributeFilter.valueType
            ).value
        return when (campaignAttributeFilter.operator) {
            SupportedOperator.BEFORE -> trackedValue.before(filterValue)
            SupportedOperator.AFTER -> trackedValue.after(filterValue)
            SupportedOperator.ON -> trackedValue.on(filterValue)
            SupportedOperator.BETWEEN -> {
                // BETWEEN needs both values: value is passed to isBetween first and value1 second,
                // both parsed with the same valueType.
                campaignAttributeFilter.value1 ?: run {
                    LoggerHandler.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                trackedValue.isBetween(
                    filterValue, DateTimeDataType(campaignAttributeFilter.value1.jsonPrimitive.content,
                        campaignAttributeFilter.valueType).value
                )
            }
            // The window runs from the filter date up to now. IN_THE_NEXT below reverses the
            // argument order, from now up to the filter date.
            SupportedOperator.IN_THE_LAST -> trackedValue.isBetween(
                filterValue,
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            )
            SupportedOperator.IN_THE_NEXT -> trackedValue.isBetween(
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                filterValue
            )
            else -> {
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
