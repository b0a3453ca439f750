/*
 * Orders items by contactName, null names first; any non-Contact item fails the cast.
 */
package com.fennevia.v2.mynetwork.ui

import com.fennevia.v2.mynetwork.model.contactresponse.Contact

class ContactNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as Contact).contactName, (b as Contact).contactName)
}
