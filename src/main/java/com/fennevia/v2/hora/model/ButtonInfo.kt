package com.fennevia.v2.hora.model

/**
 * Every field is non-null, so each one must be supplied.
 */
data class ButtonInfo(
    val button_txt: String,
    val cta: Cta,
    val icon_url: String
)
