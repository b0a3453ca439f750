/*
 * Holds a pill's text plus its text and background colour strings.
 */
package com.fennevia.v2.navagrah.data.model

data class NavagrahPills(
    val text: String?,
    val text_color: String?,
    val bg_color: String?
)
