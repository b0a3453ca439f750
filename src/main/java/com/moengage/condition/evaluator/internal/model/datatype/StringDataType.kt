/*
 * Wraps one string with a case-sensitivity flag. Every check reads the text through getValue,
 * while the expected argument is used exactly as passed in.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.getCaseSensitiveValue

internal data class StringDataType(
    private val value: String,
    private val isCaseSensitive: Boolean
) : DataType<String> {

    override fun getValue(): String {
        // The adjustment is recomputed on each read rather than stored. The raw value and the flag
        // are both kept as given.
        return getCaseSensitiveValue(value = value, isCaseSensitive = isCaseSensitive)
    }

    fun contains(expected: String): Boolean {
        return getValue().contains(expected)
    }

    fun endsWith(expected: String): Boolean {
        return getValue().endsWith(expected)
    }

    fun startsWith(expected: String): Boolean {
        return getValue().startsWith(expected)
    }

    override fun isEqual(expected: String): Boolean {
        return getValue() == expected
    }
}
