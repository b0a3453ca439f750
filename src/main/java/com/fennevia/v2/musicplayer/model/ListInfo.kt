/*
 * Holds one optional text, mapped to the "text" key, null by default.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class ListInfo(
    @field:SerializedName("text") var text: String? = null
)
