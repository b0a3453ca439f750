package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

/**
 * Key "source_tab"; the transaction file spells its tab key "sourceTab".
 */
private const val SOURCE_TAB = "source_tab"
private const val SOURCE = "source"
