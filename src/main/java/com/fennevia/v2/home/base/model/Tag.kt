package com.fennevia.v2.home.base.model

import java.io.Serializable

/**
 * A header tag shown as a chip over a home section: its text and background colour (a hex string
 * for Color.parseColor).
 */
data class Tag(
    val text: String?,
    val color: String?
) : Serializable
