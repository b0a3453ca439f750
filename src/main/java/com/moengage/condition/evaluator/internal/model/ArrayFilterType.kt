package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the array level conditions
 *
 * ANY_OF - Any one attribute should match
 * ALL_OF - All attributes should match
 */
@Serializable
internal enum class ArrayFilterType {
    /**
     * The serial names are the exact JSON strings; renaming a constant is harmless, but changing
     * the string stops decoding existing payloads.
     */
    @SerialName("any_of")
    ANY_OF,

    @SerialName("all_of")
    ALL_OF,
}
