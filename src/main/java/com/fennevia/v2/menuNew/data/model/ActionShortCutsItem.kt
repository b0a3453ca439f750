/*
 * Shortcut entry with a title, a nullable icon and an optional call-to-action.
 */
package com.fennevia.v2.menuNew.data.model

data class ActionShortCutsItem(
    val title: String,
    val icon_url: String?,
    val cta: Cta? = null
)
