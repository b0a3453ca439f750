package com.fennevia.model

/**
 * ralmetoUrl has no default, so it must always be passed, even as null.
 */
data class RalmetoModel (
    var isVisible: Boolean = false,
    var ralmetoUrl: String?
)
