/*
 * Wraps Math.min over two ints in a function-reference object whose metadata names
 * MathFunctions.min.
 */
package app.compose3

import app.math.MathFunctions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class IntMinFunctionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Int, Int, Int> {
    /**
     * Returns the smaller argument; for 3 and 7 it returns 3.
     */
    override fun invoke(index0: Int, index1: Int) = Math.min(index0, index1)

    companion object {
        @JvmField
        val instance = IntMinFunctionRef(2, MathFunctions::class.java, "min", "min(II)I", 1)
    }
}
