package com.fennevia.v2.hora

/**
 * Keys for the fragment arguments that pick the tab, the action and the source.
 */
const val TAB : String = "tab"
const val ACTION : String = "action"
const val SOURCE : String = "source"
