package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is non-null with no default, so each key must be present, and the serialized names
 * use snake_case.
 */
data class GeetaCardModel(
    val id: String,
    @JsonField("shlok_number")
    val shlokNumber: String,
    @JsonField("shlok_chapter")
    val shlokChapter: String,
    @JsonField("shlok_text")
    val shlokText: String,
    @JsonField("shlok_meaning")
    val shlokMeaning: String
)
