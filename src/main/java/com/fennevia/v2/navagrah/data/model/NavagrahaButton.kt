package com.fennevia.v2.navagrah.data.model

/**
 * The colors are kept as raw strings; nothing here checks their format.
 */
data class NavagrahaButton (
    val color: String? = null,
    val text: String? = null,
    val background_color: String? = null,
    val cta: Cta? = null
)
