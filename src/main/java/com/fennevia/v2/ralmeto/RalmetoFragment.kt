package com.fennevia.v2.ralmeto

/**
 * Shared argument keys for the ralmeto screens.
 */
const val ACTION = "action"

const val SOURCE: String = "source"
