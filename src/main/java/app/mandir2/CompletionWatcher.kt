/*
 * Runs endless rounds: a move after a press sets isShownState true and calls onAllCompleted, and
 * every round past the first check ends by resetting isShownState to false.
 */
package app.mandir2

suspend fun a4.u0_2.watchCompletion(
    onAllCompleted: () -> Unit,
    isShownState: r2.z0_2<Boolean>,
) {
    while (true) {
        val downEvent = c(a4.q_2.Initial)
        if (!downEvent.a.any { it.d }) {
            continue
        }
        val moveEvent = c(a4.q_2.Initial)
        // A pressed pointer whose position differs from its previous one
        val movedAfterDown = moveEvent.a.any { it.d && !l3.b_2.c(it.g, it.c) }
        if (movedAfterDown) {
            SheetConstants.value
            // Skipping when already true limits onAllCompleted to one call per round.
            if (!isShownState.value) {
                isShownState.value = true
                onAllCompleted()
            }
        }
        // Wait until every pointer is released
        while (moveEvent.a.any { it.d }) {
            val releaseEvent = c(a4.q_2.Initial)
            // This break is the inner loop's only exit, since its condition rechecks the
            // unchanging moveEvent.
            if (!releaseEvent.a.any { it.d }) {
                break
            }
        }
        SheetConstants.value
        isShownState.value = false
    }
}
