package app.wallpaper2

import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError

/**
 * The handlers of one finished call: [onSuccess] runs for a success and [onFailure] for an error;
 * a loading state runs neither. Each handler runs where it is declared.
 */
class ApiStateBinding<T>(private val state: ApiState<T>) {

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(block: (ApiStateSuccess<T>) -> Unit) {
        (state as? ApiStateSuccess<T>)?.let(block)
    }

    fun onFailure(block: (BackendError) -> Unit) {
        (state as? BackendError)?.let(block)
    }
}

fun <T> ApiState<T>.bind(block: ApiStateBinding<T>.() -> Unit) {
    ApiStateBinding(this).block()
}
