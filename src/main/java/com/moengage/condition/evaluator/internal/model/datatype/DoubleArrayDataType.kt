/*
 * Holds a list of wrapped doubles and applies a numeric comparison to each element. An
 * ArrayFilterType chooses whether one match is enough (ANY_OF) or every element must match
 * (ALL_OF). Each filtered method delegates per element to DoubleDataType and exits early on the
 * first deciding element. isEqual with a list instead compares the two collections as a whole.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

internal class DoubleArrayDataType(private val value: List<DoubleDataType>) :
    DataType<List<DoubleDataType>> {

    override fun getValue(): List<DoubleDataType> {
        return value
    }

    /**
     * ANY_OF returns true on the first hit, and ALL_OF returns false on the first miss. Only a
     * loop that ends without exiting reaches the final line.
     */
    fun isGreaterThan(threshold: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ANY_OF -> {
                    if (eventValue.isGreaterThan(threshold)) return true
                }

                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.isGreaterThan(threshold)) return false
                }
            }
        }
        // Reached with no early exit, so ALL_OF means every element passed and ANY_OF means none
        // did. An empty list gives true for ALL_OF and false for ANY_OF.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * Each element uses DoubleDataType's range rule, which includes lower and excludes upper.
     */
    fun isInBetween(lower: Double, upper: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ANY_OF -> {
                    if (eventValue.isInBetween(lower, upper)) return true
                }

                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.isInBetween(lower, upper)) return false
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun isLessThan(threshold: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ANY_OF -> {
                    if (eventValue.isLessThan(threshold)) return true
                }

                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.isLessThan(threshold)) return false
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    override fun isEqual(expected: List<DoubleDataType>): Boolean {
        // Sizes must match first, because the loop below only checks that each of this list's
        // values appears somewhere in expected.
        if (this.value.size != expected.size) return false

        // Order is ignored and counts are not matched. For example, [1.0, 1.0, 2.0] against [1.0,
        // 2.0, 2.0] returns true.
        this.value.forEach { value ->
            if (!expected.any { expectedValue ->
                    value.getValue() == expectedValue.getValue()
                }) {
                return false
            }
        }
        return true
    }

    fun isEqual(expected: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach { eventValue ->
            when (arrayFilterType) {
                ArrayFilterType.ANY_OF -> {
                    if (eventValue.isEqual(expected)) return true
                }

                ArrayFilterType.ALL_OF -> {
                    if (!eventValue.isEqual(expected)) return false
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
