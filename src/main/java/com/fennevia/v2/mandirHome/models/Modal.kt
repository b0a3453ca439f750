/*
 * Plain text for a dialog: title, description and button label.
 */
package com.fennevia.v2.mandirHome.models

data class Modal(
    val button_text: String,
    val description: String,
    val title: String
)
