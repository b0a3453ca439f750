/*
 * An EmptyBase state holding an error message, printed as Error(message=...).
 */
package app.ui6

data class ErrorState(
    val message: String,
) : EmptyBase() {
    override fun toString(): String = "Error(message=$message)"
}
