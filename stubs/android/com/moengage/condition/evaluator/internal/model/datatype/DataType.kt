// Stand-in for MoEngage's condition evaluator DataType (the MoEngage SDK is not served by the registry):
// the typed value a filter condition compares against, as the datatype classes in the tree implement it.
package com.moengage.condition.evaluator.internal.model.datatype

internal interface DataType<T> {

    fun getValue(): T

    fun isEqual(expected: T): Boolean
}
