/*
 * Holds a list of StringDataType values and applies a text check to each one. An ArrayFilterType
 * chooses ANY_OF, where the first match is enough, or ALL_OF, where every element must match. Each
 * filtered method delegates to the element's own check and returns early on the first deciding
 * element. isEqual with a list compares the two collections instead.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

internal class StringArrayDataType(private val values: List<StringDataType>) :
    DataType<List<StringDataType>> {

    override fun getValue(): List<StringDataType> {
        return values
    }

    fun contains(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        // ALL_OF returns false at the first element that fails, and ANY_OF returns true at the
        // first that passes.
        values.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.contains(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (eventValue.contains(expectedValues)) return true
                }
            }
        }
        // No early exit means all elements passed under ALL_OF or none matched under ANY_OF. An
        // empty list therefore gives true for ALL_OF and false for ANY_OF.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun endsWith(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        values.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.endsWith(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (eventValue.endsWith(expectedValues)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun startsWith(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        values.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.startsWith(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (eventValue.startsWith(expectedValues)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    override fun isEqual(expected: List<StringDataType>): Boolean {
        // Sizes must match first, because the loop only checks that each of this list's strings
        // occurs in expected. Order and duplicate counts are not compared.
        if (this.values.size != expected.size) return false

        this.values.forEach { value ->
            if (!expected.any { expectedValue ->
                    value.getValue() == expectedValue.getValue()
                }) {
                return false
            }
        }
        return true
    }

    /**
     * ANY_OF is the default, so a call with only a string passes when any element equals it.
     */
    fun isEqual(expectedValues: String, arrayFilterType: ArrayFilterType = ArrayFilterType.ANY_OF): Boolean {
        values.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.isEqual(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (eventValue.isEqual(expectedValues)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
