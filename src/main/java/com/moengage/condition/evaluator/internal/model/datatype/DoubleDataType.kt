/*
 * Wraps one Double for numeric conditions. DoubleArrayDataType calls these checks element by
 * element.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal class DoubleDataType(private val value: Double) : DataType<Double> {

    override fun getValue(): Double {
        return value
    }

    fun isGreaterThan(threshold: Double): Boolean {
        return value > threshold
    }

    fun isInBetween(lower: Double, upper: Double): Boolean {
        // && binds before ||, so the range includes lower and excludes upper. With lower 1 and
        // upper 5, the values 1 and 3 pass and 5 fails.
        return isGreaterThan(lower) && isLessThan(upper) || isEqual(lower)
    }

    fun isLessThan(threshold: Double): Boolean {
        return value < threshold
    }

    override fun isEqual(expected: Double): Boolean {
        return value == expected
    }
}
