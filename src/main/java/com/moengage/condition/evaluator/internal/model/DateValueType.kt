/*
 * Lists the date value kinds an AttributeFilter's valueType can take when decoded from JSON.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the type for date conditions
 */
@Serializable
internal enum class DateValueType {
    /**
     * The JSON key differs from the constant name.
     */
    @SerialName("relative_past")
    PAST,

    @SerialName("relative_future")
    FUTURE,

    @SerialName("absolute")
    ABSOLUTE,
}
