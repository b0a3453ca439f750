package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

/**
 * Key "sourceTab"; the store list file spells its tab key "source_tab".
 */
private const val SOURCE_TAB = "sourceTab"
private const val SOURCE = "source"
