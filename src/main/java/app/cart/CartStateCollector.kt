/*
 * Feeds a snapshot flow over PageStateSupplier state into a VisibilityCollector that gets a fresh
 * first-load flag and the repository.
 */
package app.cart

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import app.lanvomex.PageStateSupplier

suspend fun collectCartState(
    sessionFlow: t1.w_2,
    repository: r2.y0_2
) {
    val firstLoad = Ref.BooleanRef()

    val items = snapshotFlow(
        PageStateSupplier(sessionFlow, 11)
    )

    val collector = VisibilityCollector(firstLoad, repository)

    items.collect(collector)
}
