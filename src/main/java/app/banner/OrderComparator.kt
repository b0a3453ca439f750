/*
 * Orders values of several unrelated types, with one rule per kind passed to the constructor. Each
 * branch casts both arguments to its own type, so the wrong kind for the data throws
 * ClassCastException. Most branches sort ascending by one field; some reverse the order or chain
 * several keys.
 */
package app.banner

import android.view.View
import app.profile2.ContactItem
import java.io.File
import java.util.Locale
import keys.KeyedEntry
import kotlin.Pair
import app.ui6.LanguageItem
import ordering.OrderedItem
import ranking.RankedEntry
import recycler.IndexedEntry
import recycler.RecyclerTask

class OrderComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(o: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                // Booleans order false before true, so items whose state is not "coming_soon" come
                // first.
                return compareValues(
                    (o as LanguageItem).state == "coming_soon",
                    (o2 as LanguageItem).state == "coming_soon",
                )
            }
            1 -> {
                val view = o as View
                val view2 = o2 as View
                // Higher z comes first: z 4 against z 1 returns -1.
                return if (view.z > view2.z) -1 else if (view.z < view2.z) 1 else 0
            }
            2 -> {
                val b1 = o as RankedEntry
                val b2 = o2 as RankedEntry
                return b1.rank - b2.rank
            }
            3 -> {
                val k = o as KeyedEntry
                val k2 = o2 as KeyedEntry
                return compareValues(k.key, k2.key)
            }
            4 -> {
                // The arguments are swapped, so pairs sort by first descending, and a null first
                // sorts after every non-null one.
                val pair = o2 as Pair<*, *>
                val pair2 = o as Pair<*, *>
                return compareValues(pair.first as Long?, pair2.first as Long?)
            }
            5 -> {
                val file1 = o as File
                val file2 = o2 as File
                // Older files come first; a missing file reports lastModified 0, so it sorts
                // before all others.
                return compareValues(file1.lastModified(), file2.lastModified())
            }
            6, 7 -> {
                // Kinds 6 and 7 share one rule, case-insensitive name order, and Locale.ROOT keeps
                // the result independent of the device locale.
                val o1 = (o as ContactItem).name.lowercase(Locale.ROOT)
                return compareValues(o1, (o2 as ContactItem).name.lowercase(Locale.ROOT))
            }
            8 -> {
                val m = o as IndexedEntry
                val m2 = o2 as IndexedEntry
                return m.index - m2.index
            }
            9 -> {
                val t1 = o as RecyclerTask
                val t2 = o2 as RecyclerTask
                val rVal1 = t1.recyclerView
                val rVal2 = t2.recyclerView
                // Tasks without a view go last.
                if ((rVal1 == null) != (rVal2 == null)) {
                    return if (rVal1 == null) 1 else -1
                }

                val bVal1 = t1.urgent
                val bVal2 = t2.urgent
                if (bVal1 != bVal2) {
                    return if (bVal1) -1 else 1
                }

                // Reversed operands put higher priority first (5 against 2 gives -3); ties fall
                // back to smaller distance first.
                val priorityDiff = t2.priority - t1.priority
                return if (priorityDiff != 0) {
                    priorityDiff
                } else t1.distance - t2.distance
            }
            else -> {
                // Any kind not matched above, negatives included, orders by ascending order.
                val e1 = o as OrderedItem
                val e2 = o2 as OrderedItem
                return e1.order - e2.order
            }
        }
    }
}
