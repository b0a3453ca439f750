/*
 * Computes menu data, the menu position or the anchor bounds, depending on kind. Kinds 0 and 1 run
 * their work inside the owner's read observer under a named key. They get the value back through a
 * Ref that a kind-0 TaskDispatcher writes. Kind 1 wraps a kind-2 supplier, so the position is
 * derived from the anchor bounds.
 */
package app.actions2

import alribex.DeferredFactory
import app.geometry.DeeplinkUrlUtils
import app.menu.MenuData
import app.node.DataSource
import app.shapes.FloatRect
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

/** Supplies the menu data (kind 0), the menu position (kind 1) or the anchor bounds (any other kind) of a [MenuOwner]. */
class ResultSupplier(
    @JvmField val owner: MenuOwner,
    @JvmField val dataSource: DataSource,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dataFactory = DeferredFactory(dataSource, 5)
                val ref = Ref.ObjectRef<Any?>()
                owner.readObserver.observe("dataBuilder", owner.onDataChanged, TaskDispatcher(0, ref, dataFactory))
                val element = ref.element
                // If the observer never ran the dispatcher, the ref stays null and this throws an
                // uninitialized-property exception named "result".
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                element as MenuData
            }
            1 -> {
                val positionSupplier = ResultSupplier(owner, dataSource, 2)
                val ref = Ref.ObjectRef<Any?>()
                owner.readObserver.observe("positioner", owner.onPositionChanged, TaskDispatcher(0, ref, positionSupplier))
                val element = ref.element
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                element as FloatRect
            }
            else -> {
                val value = owner.coordinatesSource.invoke()
                // Only attached coordinates yield bounds.
                val coordinates = if ((value as DeeplinkUrlUtils).isAttached()) value else null
                // Detached coordinates give FloatRect.EMPTY. Attached ones give the data source's
                // bounds for them, shifted by where their local origin (0L) lands in root
                // coordinates.
                if (coordinates == null) {
                    FloatRect.EMPTY
                } else {
                    dataSource.boundsOf(coordinates).translate(coordinates.toRoot(0L))
                }
            }
        }
    }
}
