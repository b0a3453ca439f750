/*
 * Keeps a type string as a Pine value; toString prints it as Unknown(type=<type>).
 */
package app.ralmeto.model

data class UnknownZodiacType(val type: String) : Pine() {
    override fun toString(): String = "Unknown(type=$type)"
}
