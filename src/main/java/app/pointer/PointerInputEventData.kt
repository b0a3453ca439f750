/*
 * Holds one pointer's event state: id, time, positions, pressure, type, hover, history and scroll.
 */
package app.pointer

import geometry.Offset

data class PointerInputEventData(val id: PointerId, val uptime: Long, val positionOnScreen: Offset, val position: Offset, val down: Boolean, val pressure: Float, val type: PointerType, val activeHover: Boolean, val historical: ArrayList<Any>, val scrollDelta: Offset, val originalEventPosition: Offset)
