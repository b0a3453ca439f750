package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Represents a single attribute filter in the condition tree
 *
 * @param name Attribute name to evaluate in conditions
 * @param negate Whether the final result should be negated
 * @param caseSensitive Indicates if the attribute is case sensitive or not
 * @param value Value to compare against
 * @param value1 Second value to compare against
 * @param valueType Type of the date value
 * @param operator Operator to apply
 * @param dataType Supported type for the attribute
 * @param arrayFilterType Array level condition
 */
@Serializable
internal data class AttributeFilter(
    val name: String,
    val negate: Boolean,
    @SerialName("case_sensitive")
    val caseSensitive: Boolean?,
    val value: JsonElement?,
    val value1: JsonElement?,
    @SerialName("value_type")
    val valueType: DateValueType?,
    val operator: SupportedOperator,
    @SerialName("data_type")
    val dataType: SupportedDataType?,
    @SerialName("array_filter_type")
    val arrayFilterType: ArrayFilterType?,
)
