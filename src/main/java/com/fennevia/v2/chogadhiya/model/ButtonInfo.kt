package com.fennevia.v2.chogadhiya.model

/**
 * Snake_case property names are kept as written; renaming them changes the serialized field names.
 */
data class ButtonInfo(
    val button_txt: String,
    val cta: Cta,
    val icon_url: String
)
