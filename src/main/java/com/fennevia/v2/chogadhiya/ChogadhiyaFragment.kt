package com.fennevia.v2.chogadhiya

/**
 * Query-parameter and argument keys shared across the choghadiya screen and its adapters.
 */
const val SOURCE = "source"

const val ACTION = "action"

const val TAB = "tab"
