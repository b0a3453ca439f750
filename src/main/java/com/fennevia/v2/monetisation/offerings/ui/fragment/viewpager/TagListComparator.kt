package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import java.util.Comparator

// Orders the list's first tag ahead of the others.
class TagListComparator(private val list: List<String>?) : Comparator<Any?> {
    /**
     * An empty list throws on get(0); a null list makes every non-null value compare equal.
     */
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        o2 as String? == list?.get(0), o1 as String? == list?.get(0)
    )
}
