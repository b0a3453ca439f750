/*
 * Holds a type string as a HomeRoute, printed as Unknown(type=...).
 */
package app.lanvomex.model

public data class UnknownItem2(val type: String) : HomeRoute() {
    override fun toString(): String = "Unknown(type=$type)"
}
