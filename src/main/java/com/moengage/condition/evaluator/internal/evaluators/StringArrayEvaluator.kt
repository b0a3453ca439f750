/*
 * Evaluates a string filter against a tracked attribute that holds a list of strings. Each tracked
 * item becomes a StringDataType built with the filter's caseSensitive flag. The filter value goes
 * through getCaseSensitiveValue with that same flag before StringArrayDataType compares the two
 * under an ArrayFilterType. That type decides whether one matching item is enough or every item
 * must match. Missing filter data and an empty tracked list are settled before any operator runs.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.getCaseSensitiveValue
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.StringArrayDataType
import com.moengage.condition.evaluator.internal.model.datatype.StringDataType
import z90.o_2
import z90.p_2

internal class StringArrayEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_StringArrayEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: o_2
    ): Boolean {

        LoggerHandler.log {
            "$tag evaluate(): $trackedEventAttributes"
        }

        // The filter side cannot be prepared without both a value and a case flag, so in that case
        // only EXISTS passes.
        if (campaignAttributeFilter.value == null || campaignAttributeFilter.caseSensitive == null) {
            LoggerHandler.log { "$tag evaluate(): filter value or caseSensitive or arrayFilterType is null" }
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.EXISTS -> true
                else -> false
            }
        }

        // When negate is set, the mode is forced to ANY_OF whatever arrayFilterType says;
        // otherwise a null arrayFilterType also falls back to ANY_OF.
        val defaultNegationEnabledFilter = if (campaignAttributeFilter.negate) {
            ArrayFilterType.ANY_OF
        } else {
            campaignAttributeFilter.arrayFilterType
                ?: ArrayFilterType.ANY_OF
        }

        val dataType = StringArrayDataType(p_2.l(trackedEventAttributes).map {
            StringDataType(p_2.n(it).a(), campaignAttributeFilter.caseSensitive)
        })

        // Returning here means an IN filter under ALL_OF cannot pass through an empty loop, which
        // would otherwise reach the final ALL_OF check and yield true.
        if (dataType.value.isEmpty()) {
            LoggerHandler.log { "$tag evaluate(): tracked value is empty" }
            return false
        }

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> dataType.isEqual(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive),
                defaultNegationEnabledFilter
            )

            SupportedOperator.CONTAINS -> dataType.contains(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive),
                defaultNegationEnabledFilter
            )

            SupportedOperator.STARTS_WITH -> dataType.startsWith(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive),
                defaultNegationEnabledFilter
            )

            SupportedOperator.ENDS_WITH -> dataType.endsWith(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive),
                defaultNegationEnabledFilter
            )

            SupportedOperator.IN -> {
                // List entries are prepared with the case flag once, so each tracked item needs
                // only a plain contains lookup on the prepared list.
                val given = p_2.l(campaignAttributeFilter.value).map {
                    p_2.n(it).a().getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
                }

                // The loop stops early: ANY_OF returns true at the first tracked item found in the
                // list, and ALL_OF returns false at the first item missing from it. For tracked
                // [a, b] and list [a], ANY_OF returns true on a, while ALL_OF passes a and returns
                // false on b.
                for (attr in dataType.value) {
                    val currentMatch = given.contains(attr.value)
                    if (currentMatch && defaultNegationEnabledFilter == ArrayFilterType.ANY_OF) {
                        return true
                    } else if (!currentMatch && defaultNegationEnabledFilter == ArrayFilterType.ALL_OF) {
                        return false
                    }
                }

                // Now, only either any_of and none of the filter match or all_of and all the filter match.
                defaultNegationEnabledFilter == ArrayFilterType.ALL_OF
            }

            else -> {
                // Operators not handled above, EXISTS with a value present among them, fail the
                // filter.
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                return false
            }
        }
    }
}
