/*
 * Puts many comparison rules behind one Comparator, with kind choosing the rule for the instance.
 * Most kinds compare a single field of the cast arguments in ascending order. Kinds 7, 11, 20, 21,
 * 23 and the fallback swap a and b to sort descending. compareValues orders null before any
 * non-null value, and any kind outside 0 to 28 compares PrioritizedItem values.
 */
package app.sort

import app.music.model.DefaultAlarm
import android.view.View
import android.view.Window
import display.ScreenDensity
import feed.OrderedItem
import feed.ScoredValue
import feed.WeightedItem
import puja.model.FilterItem
import app.options2.PayloadMetadata
import app.options2.SessionMetadata
import ordering.IndexedEntry
import payload.ButtonPayload
import payload.ClickCallback
import priority.PrioritizedItem
import ranking.RankedItem
import ranking.UnrankedItem
import sequence.SequenceItem
import java.util.Comparator

class IndexedComparator<T>(val kind: Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return when (kind) {
            0 -> (a as View).top - (b as View).top
            1 -> compareValues((a as Map.Entry<*, *>).key as Int?, (b as Map.Entry<*, *>).key as Int?)
            2 -> compareValues((a as Map.Entry<*, *>).key as Int?, (b as Map.Entry<*, *>).key as Int?)
            3 -> compareValues((a as ButtonPayload).order, (b as ButtonPayload).order)
            4 -> compareValues((a as ClickCallback).order, (b as ClickCallback).order)
            // Uses a's natural ordering, so elements must be Comparable.
            5 -> (a as Comparable<Any?>).compareTo(b as Comparable<*>?)
            6 -> compareValues((a as ScreenDensity).dpi, (b as ScreenDensity).dpi)
            // The arguments are swapped relative to kind 6, so the highest dpi comes first.
            7 -> compareValues((b as ScreenDensity).dpi, (a as ScreenDensity).dpi)
            8 -> compareValues((a as Map.Entry<*, *>).key as String?, (b as Map.Entry<*, *>).key as String?)
            // Orders by the absolute value of x + 1. For example, -1 maps to 0 and sorts first, 0
            // maps to 1, and -3 maps to 2 and sorts after 0.
            9 -> Integer.compare(Math.abs((a as Int) + 1), Math.abs((b as Int) + 1))
            10 -> {
                val first = a as String
                val second = b as String
                // Compares the characters from index 4 onward, then the lengths
                val min = Math.min(first.length, second.length)
                var i = 4
                while (i < min) {
                    val firstChar = first[i]
                    val secondChar = second[i]
                    if (firstChar == secondChar) {
                        i++
                        continue
                    }
                    // Example: "abcdX" and "abcdY" first differ at index 4, giving -1.
                    return if (firstChar >= secondChar) 1 else -1
                }
                val firstLength = first.length
                val secondLength = second.length
                // When the compared range matches, the longer string sorts later. "abcdXY" vs
                // "abcdX" gives 1, and "zzzzA" vs "aaaaA" gives 0 because the first four
                // characters are never compared.
                if (firstLength == secondLength) 0 else if (firstLength >= secondLength) 1 else -1
            }
            11 -> compareValues((b as RankedItem).rank(), (a as RankedItem).rank())
            12 -> {
                // Items of this kind share the same sort key
                b as UnrankedItem
                a as UnrankedItem
                // The result is always 0, so a stable sort keeps the input order. The casts still
                // throw on an element of another type.
                compareValues(0, 0)
            }
            13 -> (a as IndexedEntry).index - (b as IndexedEntry).index
            14 -> compareValues((a as FilterItem).priority, (b as FilterItem).priority)
            15 -> compareValues((a as OrderedItem).order, (b as OrderedItem).order)
            16 -> compareValues((a as OrderedItem).order, (b as OrderedItem).order)
            17 -> compareValues((a as String).length, (b as String).length)
            18 -> compareValues((a as Window).decorView.z, (b as Window).decorView.z)
            19 -> compareValues((a as View).z, (b as View).z)
            // Map entries are ordered by their values' scores, highest first.
            20 -> compareValues(((b as Map.Entry<*, *>).value as ScoredValue).score, ((a as Map.Entry<*, *>).value as ScoredValue).score)
            21 -> compareValues((b as SessionMetadata).order, (a as SessionMetadata).order)
            22 -> compareValues((a as PayloadMetadata).order, (b as PayloadMetadata).order)
            23 -> compareValues((b as WeightedItem).weight, (a as WeightedItem).weight)
            24 -> compareValues((a as SequenceItem).order, (b as SequenceItem).order)
            25 -> compareValues((a as SequenceItem).order, (b as SequenceItem).order)
            26 -> (a as ByteArray).size - (b as ByteArray).size
            // Each alarmTime is split on a colon and turned into minutes. "07:30" gives 450, "7"
            // gives 420, and missing or unparsable parts count as 0.
            27 -> compareValues((a as DefaultAlarm).alarmTime.split(":").let { (it.getOrNull(0)?.toIntOrNull() ?: 0) * 60 + (it.getOrNull(1)?.toIntOrNull() ?: 0) }, (b as DefaultAlarm).alarmTime.split(":").let { (it.getOrNull(0)?.toIntOrNull() ?: 0) * 60 + (it.getOrNull(1)?.toIntOrNull() ?: 0) })
            // Pairs are ordered by the first element of their first list. An empty list yields
            // null, which sorts first.
            28 -> compareValues(((a as Pair<*, *>).first as List<*>).firstOrNull() as Int?, ((b as Pair<*, *>).first as List<*>).firstOrNull() as Int?)
            else -> {
                // The fallback subtracts a's priority from b's, so higher priority sorts first.
                val first = a as PrioritizedItem
                (b as PrioritizedItem).priority() - first.priority()
            }
        }
    }
}
