/*
 * Action attributes that carry only a deeplink string.
 */
package com.fennevia.v2.menuNew.data.model

data class ActionAttr(
    val deeplink: String
)
