/*
 * Applies one of several actions, chosen by [selector], to the shared items list. The actions are
 * appending a string, handing the list to a scope as a counted item source, or walking it to pass
 * each entry to scope functions. The last walk also packs per-child offsets into one long and uses
 * a direction flag. Each loop reads by index up to a size taken before it starts, so the list must
 * not shrink while a loop runs.
 */
package app.ui

import kotlin.Unit

// One class for several lambdas over a shared list; [selector] picks which body runs.
class ListActionLambda(
    val selector: Int,
    val items: ArrayList<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val scope = p1 as e4.n1_2
                val count = items.size
                var index = 0
                while (index < count) {
                    // Passes offsets 0, 0 for every entry; branch 3 does the same but calls m
                    // instead of q.
                    e4.n1_2.q(scope, items.get(index) as e4.o1_2, 0, 0)
                    index++
                }
                return Unit
            }
            1 -> {
                val value = p1 as String
                items.add(value)
                return Unit
            }
            2 -> {
                val scope = p1 as t1.g
                val currentItems = items
                val count = currentItems.size
                val owner = ep.a_2(22)
                // Selector 14 of DispatchLambda casts target to ArrayList and returns owner(index,
                // items[index]), which matches this list.
                val itemProvider = DispatchLambda(14, owner, currentItems)
                val keyFactory = gq.d_2(0, currentItems)
                val legacyLambda = gq.e_2(currentItems, 0)
                val cachedLambda = z2.d_2(legacyLambda, true, 2039820996)
                // count is taken before this call, so items appended later are not part of it.
                scope.r(count, itemProvider, keyFactory, cachedLambda)
                return Unit
            }
            3 -> {
                val scope = p1 as e4.n1_2
                val count = items.size
                var index = 0
                while (index < count) {
                    e4.n1_2.m(scope, items.get(index) as e4.o1_2, 0, 0)
                    index++
                }
                return Unit
            }
            else -> {
                val scope = p1 as e4.n1_2
                val count = items.size
                var index = 0
                while (index < count) {
                    val layout = items.get(index) as w1.e_2
                    val positions = layout.b
                    val reversed = layout.h
                    // Int.MIN_VALUE in l marks a layout whose positions have not been set;
                    // q1.a_2.a is called with this message before the offsets are read.
                    if (layout.l == Int.MIN_VALUE) {
                        q1.a_2.a("position() should be called first")
                    }
                    val childCount = positions.size
                    var childIndex = 0
                    while (childIndex < childCount) {
                        val child = positions.get(childIndex) as e4.o1_2
                        val flatOffsets = layout.j
                        val coordinateIndex = childIndex * 2
                        // packs the two offsets into one long, the first in the high half
                        val combined = (flatOffsets[coordinateIndex].toLong() shl 32) or (flatOffsets[coordinateIndex + 1].toLong() and 0xFFFFFFFFL)
                        val position = e5.j_2.d(combined, layout.c)
                        // reversed picks x over t for every child of this layout.
                        if (reversed) {
                            e4.n1_2.x(scope, child, position)
                        } else {
                            e4.n1_2.t(scope, child, position)
                        }
                        childIndex++
                    }
                    index++
                }
                return Unit
            }
        }
    }
}
