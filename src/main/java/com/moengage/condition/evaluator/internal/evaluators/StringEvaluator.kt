/*
 * Evaluates a string campaign filter against one tracked string attribute. The tracked value is
 * wrapped in StringDataType with the filter's caseSensitive flag. Every filter string goes through
 * getCaseSensitiveValue with that same flag before the equality, contains, prefix or suffix checks
 * run. Single-value operators compare against one filter string. IN and the _IN_THE_FOLLOWING
 * operators read the filter value as a list through p_2.l and pass on the first entry that
 * matches. A missing flag or filter value is settled before the tracked value is read.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.getCaseSensitiveValue
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.StringDataType
import z90.o_2
import z90.p_2

internal class StringEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_StringEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: o_2
    ): Boolean {

        LoggerHandler.log {
            "$tag evaluate(): $trackedEventAttributes"
        }

        // Both the case flag and a value are needed to prepare the filter side; if either is
        // missing, EXISTS passes and every other operator fails.
        if (campaignAttributeFilter.caseSensitive == null || campaignAttributeFilter.value == null) {
            LoggerHandler.log { "$tag evaluate(): caseSensitive or value is null" }
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.EXISTS -> true
                else -> false
            }
        }

        val dataType = StringDataType(p_2.n(trackedEventAttributes).a(), campaignAttributeFilter.caseSensitive)

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> dataType.isEqual(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
            )

            SupportedOperator.CONTAINS -> dataType.contains(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
            )

            // Each list operator below has the same shape: the first matching entry returns true
            // from evaluate, and an empty list or no match ends in false. For tracked "shoes" and
            // list ["bag", "sho"] under STARTS_WITH_IN_THE_FOLLOWING, "bag" fails and "sho"
            // returns true.
            SupportedOperator.CONTAINS_IN_THE_FOLLOWING -> {
                p_2.l(campaignAttributeFilter.value).forEach {
                    if (dataType.contains(
                            p_2.n(it).a()
                                .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
                        )
                    ) {
                        return true
                    }
                }
                false
            }

            SupportedOperator.STARTS_WITH -> dataType.startsWith(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
            )

            SupportedOperator.ENDS_WITH -> dataType.endsWith(
                p_2.n(campaignAttributeFilter.value).a()
                    .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
            )

            // Same scan as CONTAINS_IN_THE_FOLLOWING, but each entry is tested as a prefix.
            SupportedOperator.STARTS_WITH_IN_THE_FOLLOWING -> {
                p_2.l(campaignAttributeFilter.value).forEach {
                    if (dataType.startsWith(
                            p_2.n(it).a()
                                .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
                        )
                    ) {
                        return true
                    }
                }
                false
            }

            // Same scan again, with each entry tested as a suffix.
            SupportedOperator.ENDS_WITH_IN_THE_FOLLOWING -> {
                p_2.l(campaignAttributeFilter.value).forEach {
                    if (dataType.endsWith(
                            p_2.n(it).a()
                                .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
                        )
                    ) {
                        return true
                    }
                }
                false
            }

            // IN is the list form of EQUAL_TO, applying isEqual to each prepared entry in turn.
            SupportedOperator.IN -> {
                p_2.l(campaignAttributeFilter.value).forEach {
                    if (dataType.isEqual(
                            p_2.n(it).a()
                                .getCaseSensitiveValue(campaignAttributeFilter.caseSensitive)
                        )
                    ) {
                        return true
                    }
                }
                false
            }

            // EMPTY uses isBlank, so a tracked value of only whitespace also counts as empty; this
            // branch is reached only when the filter carries both a value and a case flag.
            SupportedOperator.EMPTY -> dataType.value.isBlank()

            else -> {
                // Any operator not matched above, EXISTS with a value present among them, fails
                // the filter.
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                return false
            }
        }
    }
}
