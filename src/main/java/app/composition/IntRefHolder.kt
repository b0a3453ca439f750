/*
 * Boxes a single mutable Int; its text form shows the value and the identity hash in hex.
 */
package app.composition

class IntRefHolder {
    @JvmField
    var element: Int = 0

    override fun toString(): String {
        return "IntRef(element = ${element})@${hashCode().toString(16)}"
    }
}
