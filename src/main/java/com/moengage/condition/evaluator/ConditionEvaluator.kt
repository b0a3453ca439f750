/*
 * Decides whether tracked event attributes satisfy a JSON campaign filter condition made of a
 * "filters" array and an optional "filter_operator". Each entry is either a leaf, decoded into
 * AttributeFilter and checked by FilterConditionEvaluator, or a nested group carrying its own
 * "filter_operator". evaluateFilters handles a nested group by recursing into evaluate, possibly
 * once per element of a named attribute. Any exception during evaluation makes the result false.
 */
package com.moengage.condition.evaluator

import com.moengage.condition.evaluator.internal.FilterConditionEvaluator
import com.moengage.condition.evaluator.internal.decodeJsonElement
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedFilterOperator
import com.moengage.condition.evaluator.internal.toJsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ConditionEvaluator {
    private val tag = "ConditionEvaluator_${ConditionEvaluator::class.java.simpleName}"

    /**
     * Converts both maps to JsonObject and delegates to the JSON overload, so both overloads judge
     * the same data alike.
     */
    fun evaluate(
        campaignFilterCondition: Map<String, Any?>,
        trackedEventAttributes: Map<String, Any?>,
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes" }
        return evaluate(
            campaignFilterCondition = campaignFilterCondition.toJsonObject(),
            trackedEventAttributes = trackedEventAttributes.toJsonObject(),
        )
    }

    /**
     * Evaluates conditions based on the provided parameters.
     *
     * @param campaignFilterCondition The condition filter to be evaluated, represented as a [JsonObject].
     * @param trackedEventAttributes The event attributes being evaluated, represented as a [JsonObject].
     * @return Returns true if the conditions are satisfied, otherwise false.
     */
    fun evaluate(
        campaignFilterCondition: JsonObject,
        trackedEventAttributes: JsonObject,
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes" }
        try {
            // A condition without a "filters" key matches everything; a "filters" value that is
            // not an array throws and so ends in false.
            val campaignFilters =
                campaignFilterCondition["filters"]?.jsonArray ?: run {
                    LoggerHandler.log { "$tag evaluate(): no campaign filter available" }
                    return true
                }
            var isFilterSatisfied = false
            for (filter in campaignFilters) {
                val filterObject = filter.jsonObject
                // An entry with its own "filter_operator" is a nested group; any other entry must
                // decode as an AttributeFilter.
                isFilterSatisfied =
                    if (filterObject.containsKey("filter_operator")) {
                        evaluateFilters(
                            campaignFilter = filterObject,
                            trackedEventAttribute = trackedEventAttributes,
                        )
                    } else {
                        val attributeFilter =
                            decodeJsonElement(AttributeFilter.serializer(), filterObject)
                        FilterConditionEvaluator(attributeFilter)
                            .evaluate(trackedEventAttributes)
                    }
                // Read on each pass: OR returns true at the first satisfied filter and AND returns
                // false at the first unsatisfied one, e.g. OR over results [false, true] stops at
                // the second with true.
                val globalFilterOperator =
                    campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content
                if ((globalFilterOperator != null) && (globalFilterOperator == SupportedFilterOperator.OR.value) && isFilterSatisfied) {
                    LoggerHandler.log { "$tag evaluate(): success for OR condition" }
                    return true
                }

                if ((globalFilterOperator != null) && (globalFilterOperator == SupportedFilterOperator.AND.value) && !isFilterSatisfied) {
                    LoggerHandler.log { "$tag evaluate(): Failure for AND condition" }
                    return false
                }
            }
            LoggerHandler.log { "$tag evaluate(): evaluation success? ${(campaignFilters.size == 0) || isFilterSatisfied}" }
            // Only the latest filter's result is kept, so after the loop an empty array matches,
            // otherwise the last filter decides: AND with all true gives true, OR with all false
            // gives false, and a missing or other operator uses just the last result.
            return (campaignFilters.size == 0) || isFilterSatisfied
        } catch (t: Throwable) {
            LoggerHandler.log(LogLevel.ERROR, t) { "$tag evaluate(): " }
            return false
        }
    }

    /**
     * Evaluates the filters based on the provided parameters.
     *
     * @param campaignFilter The campaign filter to be evaluated, represented as a [JsonObject].
     * @param trackedEventAttribute The attribute being evaluated, represented as a [JsonObject].
     * @return Returns true if the filter is satisfied, otherwise false.
     */
    private fun evaluateFilters(
        campaignFilter: JsonObject,
        trackedEventAttribute: JsonObject,
    ): Boolean {
        LoggerHandler.log { "$tag evaluateFilters(): campaignFilter = $campaignFilter, trackedEventAttribute = $trackedEventAttribute" }
        // With "data_type", the group applies to the attribute named by "name", and it passes if
        // any single item of that attribute passes.
        return if (campaignFilter.containsKey("data_type")) {
            val dataType = campaignFilter["data_type"]?.jsonPrimitive?.content
            val filterKey = campaignFilter["name"]?.jsonPrimitive?.content
            val attributeValues: JsonArray =
                if (trackedEventAttribute.containsKey(filterKey)) {
                    // An "object" attribute is wrapped into a one-item array; other types must
                    // already be arrays; a missing attribute gives an empty array, which fails.
                    if (dataType == "object") {
                        val value = trackedEventAttribute[filterKey]?.jsonObject
                        JsonArray(listOf(value).filterNotNull())
                    } else {
                        trackedEventAttribute[filterKey]?.jsonArray ?: JsonArray(listOf())
                    }
                } else {
                    JsonArray(listOf())
                }

            // Each element must be a JSON object; anything else throws, which the calling evaluate
            // catches and turns into false.
            for (element in JsonArray(attributeValues.toList())) {
                if (evaluate(
                        campaignFilterCondition = campaignFilter,
                        trackedEventAttributes = element.jsonObject,
                    )
                ) {
                    LoggerHandler.log { "$tag evaluateFilters(): success" }
                    return true
                }
            }
            LoggerHandler.log { "$tag evaluateFilters(): failed, no matching attribute" }
            false
        } else {
            // Without "data_type", the nested group is evaluated against the same attributes as
            // its parent.
            evaluate(
                campaignFilterCondition = campaignFilter,
                trackedEventAttributes = trackedEventAttribute,
            )
        }
    }
}
