/*
 * Offers the same two-int Math.min reference as a separate class with its own shared instance.
 */
package app.compose3

import app.math.MathFunctions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class IntMinFunctionRefAlt(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Int, Int, Int> {
    /**
     * For equal inputs such as 5 and 5 it returns 5.
     */
    override fun invoke(a: Int, b: Int) = Math.min(a, b)

    companion object {
        @JvmField
        val instance = IntMinFunctionRefAlt(2, MathFunctions::class.java, "min", "min(II)I", 1)
    }
}
