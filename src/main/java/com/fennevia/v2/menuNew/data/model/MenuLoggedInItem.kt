/*
 * One logged-in header entry: title and subtitle are required, while the other display fields are
 * optional.
 */
package com.fennevia.v2.menuNew.data.model

data class MenuLoggedInItem(
    val title: String,
    val subtitle: String,
    val type: String? = null,
    val icon_url: String?=null,
    val cta: Cta? = null,
    val text_colour_code: String? = null,
)
