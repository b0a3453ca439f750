package com.fennevia.v2.navagrah.ui.screen

/**
 * Bundle keys shared by newInstance and getDeeplink; changing one breaks reading saved arguments.
 */
const val SOURCE = "source"
const val ACTION = "action"
const val TAB = "tab"
