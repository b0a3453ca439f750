package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

/**
 * Key "source" under which the pooja store list's source value is stored.
 */
const val POOJA_STORE_LIST_SOURCE = "source"
