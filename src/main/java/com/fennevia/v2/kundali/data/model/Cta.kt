package com.fennevia.v2.kundali.data.model

/**
 * Button of a kundli promotion card: shown when visible, with its text, background colour and icon.
 */
data class Cta(
    val visible: Boolean?,
    val text: String?,
    val color: String?,
    val icon: Icon?
)
