/*
 * Wraps one Boolean so a condition can read it or test it for equality with an expected value.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal class BoolDataType(private val value: Boolean) : DataType<Boolean> {

    override fun getValue(): Boolean {
        return value
    }

    override fun isEqual(expected: Boolean): Boolean {
        return value == expected
    }
}
