package app.dorretro

import app.dispatch2.j_2
import kotlin.jvm.internal.Ref

/**
 * Collector that listens to user identity changes.
 *
 * When a non-null identity value differs from the previous one,
 * the task audio queue is reset.
 */
class UserIdentityCollector(
    private val lastIdentity: Ref.ObjectRef<Boolean?>,
    private val controller: DorreTroController
) : j_2<Boolean?> {

    override suspend fun emit(identity: Boolean?) {
        // A null identity is ignored and does not overwrite the last known value.
        val loggedIn = identity ?: return
        val previous = lastIdentity.element

        // Reset only when the identity actually changes.
        if (previous != null && previous != loggedIn) {
            controller.reset(StartMode.AUTO)
        }

        lastIdentity.element = loggedIn
    }
}
