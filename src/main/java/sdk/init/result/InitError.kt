/*
 * Wraps an init failure message; toString renders it as Error(message=...).
 */
package sdk.init.result

data class InitError(val message: String) {
   override fun toString(): String = "Error(message=$message)"
}
