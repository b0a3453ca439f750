/*
 * Footer block whose text and icon are required; only cta may be null.
 */
package com.fennevia.v2.menuNew.data.model

data class Footer(
    val title: String,
    val subtitle: String,
    val button_text: String,
    val icon_url: String,
    val cta: Cta? = null
)
