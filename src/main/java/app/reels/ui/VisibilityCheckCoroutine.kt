/*
 * Follows one pointer sequence from the first item taken from n1.h4_2.c, calling a() on every
 * change until no change reports d. It then invokes visibleState's function with true only if no
 * change moved beyond positionChecker.l().f() from that start and visibilityChecker accepts the
 * start.
 */
package app.reels.ui

internal class VisibilityCheckCoroutine(
    private val visibilityChecker: l3.c_2,
    private val visibleState: r2.z0_2,
) {
    suspend operator fun invoke(positionChecker: a4.u0_2) {
        val visibleItem = n1.h4_2.c(positionChecker) as a4.x_2
        visibleItem.a()
        // Cleared once any pointer moves further than the touch slop from the first down
        var allItemsVisible = true
        do {
            val pageEvent = positionChecker.c(a4.q_2.Main) as a4.p_2
            for (change in pageEvent.a as List<a4.x_2>) {
                if (l3.b_2.d(l3.b_2.e(change.c, visibleItem.c)) > positionChecker.l().f()) {
                    allItemsVisible = false
                }
                change.a()
            }
        } while ((pageEvent.a as List<a4.x_2>).any { it.d })
        (visibleState.value as (Boolean) -> Unit)(allItemsVisible && visibilityChecker.a(visibleItem.c))
    }
}
