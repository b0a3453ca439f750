/*
 * One shlok card: an id plus number, chapter, text and meaning, all non-null strings.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class GeetaCardModel(
    val id: String,
    @SerializedName("shlok_number")
    val shlokNumber: String,
    @SerializedName("shlok_chapter")
    val shlokChapter: String,
    @SerializedName("shlok_text")
    val shlokText: String,
    @SerializedName("shlok_meaning")
    val shlokMeaning: String
)
