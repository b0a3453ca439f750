package com.fennevia.v2.home.base.fragment

/**
 * Plain string keys, so every caller must spell them exactly the same way.
 */
const val SOURCE = "source"
const val ACTION = "action"
const val TAB = "tab"
const val IS_LOADED_ON_BOTTOM_NAV = "is_loaded_on_bottom_nav"
