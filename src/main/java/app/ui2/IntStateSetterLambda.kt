/*
 * Writes an Int into intState, either directly or from the low 32 bits of a packed value, with the
 * source type chosen by caseIndex.
 */
package app.ui2

class IntStateSetterLambda(val intState: r2.y0_2, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.caseIndex) {
            1, 7 -> {
                // the height sits in the lower 32 bits of the packed size
                val height = ((value as e5.l_2).a and 0xffffffffL).toInt()
                (this.intState as r2.f1_2).i(height)
            }
            2, 3 -> {
                val height = ((value as e4.a0_2).t() and 0xffffffffL).toInt()
                (this.intState as r2.f1_2).i(height)
            }
            else -> (this.intState as r2.f1_2).i(value as Int)
        }
        return Unit
    }
}
