package app.viewmodel

import org.koin.core.Koin

// Deletes the scope with the given id from the Koin instance when closed.
class ScopeHandle(
    val scopeId: String,
    val koin: Koin
) : AutoCloseable {

    /**
     * Deletes the scope by id only; closing more than once repeats the delete call.
     */
    override fun close() {
        koin.deleteScope(scopeId)
    }
}
