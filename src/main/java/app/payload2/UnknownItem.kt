/*
 * Records an unmatched type string; toString prints Unknown(type=…), not UnknownItem(type=…).
 */
package app.payload2

data class UnknownItem(val type: String) : PayloadBase() {
    override fun toString(): String = "Unknown(type=$type)"
}
