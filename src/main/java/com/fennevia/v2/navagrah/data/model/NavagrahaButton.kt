/*
 * Describes a button's text colour, text, background colour and optional Cta, all defaulting to
 * null.
 */
package com.fennevia.v2.navagrah.data.model

import com.fennevia.v2.home.base.model.Cta

data class NavagrahaButton (
    val color: String? = null,
    val text: String? = null,
    val background_color: String? = null,
    val cta: Cta? = null
)
