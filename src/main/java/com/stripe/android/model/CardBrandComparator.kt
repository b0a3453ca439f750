/*
 * Orders CardBrand values by ascending renderingOrder via compareValues, and equal orders compare
 * as zero.
 */
package com.stripe.android.model

import java.util.Comparator

class CardBrandComparator : Comparator<CardBrand> {
    override fun compare(o1: CardBrand, o2: CardBrand): Int {
        return compareValues(o1.renderingOrder, o2.renderingOrder)
    }
}
