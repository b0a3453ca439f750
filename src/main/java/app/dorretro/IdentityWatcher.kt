package app.dorretro

import kotlin.jvm.internal.Ref

/**
 * Watches identity changes and resets task audio when the identity changes.
 */
suspend fun DorreTroController.watchIdentity() {
    tokenManager.loggedInState.collect(
        UserIdentityCollector(
            lastIdentity = run { Ref.ObjectRef<Boolean?>() },
            controller = this
        )
    )
}
