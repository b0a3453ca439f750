/*
 * Sorting helper for tag rows. Arguments arrive as Any? and are cast to OfferingsPoojaTagModel?,
 * so any other type throws ClassCastException, while a null counts as an ordinary tag.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaTagModel

import java.util.Comparator

// Orders the "NIL_FIRST_POSITION" tag ahead of the others.
class OfferingsPoojaTagComparator: Comparator<Any?> {
    /**
     * compareValues orders false before true, and o2's test comes first, so a NIL_FIRST_POSITION
     * tag compares as smaller than any other. Two such tags, or two ordinary ones, compare equal,
     * and a stable sort keeps their order.
     */
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as OfferingsPoojaTagModel?)?.tagName == "NIL_FIRST_POSITION",
        (o1 as OfferingsPoojaTagModel?)?.tagName == "NIL_FIRST_POSITION"
        )
}
