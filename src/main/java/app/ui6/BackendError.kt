/*
 * An error state that carries its source, a numeric code, a message and an optional backend code,
 * all printed by toString in an Error(...) form.
 */
package app.ui6

data class BackendError(
        val type: ErrorSource,
        val code: Int,
        val message: String,
        val backendCode: String = ""
    ) : ApiState<Nothing>() {

    override fun toString(): String =
        "Error(type=$type, code=$code, message=$message, backendCode=$backendCode)"
}
