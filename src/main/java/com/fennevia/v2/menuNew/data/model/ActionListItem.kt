/*
 * Menu list row with a required title; the icon may be null and the other fields default to null.
 */
package com.fennevia.v2.menuNew.data.model

data class ActionListItem(
    val title: String,
    val icon_url: String?,
    val button_text: String? =null,
    val type: String? =null,
    val popup: PopUp? =null,
    val cta: Cta? = null
)
