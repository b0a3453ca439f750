/*
 * Lists the attribute data types a filter's dataType can name, and kotlinx.serialization maps each
 * lowercase JSON string to one constant.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the data types supported within the condition evaluator
 */
@Serializable
internal enum class SupportedDataType {
    @SerialName("string")
    STRING,

    @SerialName("double")
    DOUBLE,

    @SerialName("bool")
    BOOL,

    /**
     * Decoded from datetime, not date.
     */
    @SerialName("datetime")
    DATE,

    @SerialName("array_string")
    ARRAY_STRING,

    @SerialName("array_double")
    ARRAY_DOUBLE,
}
