package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are mutable, so they can be changed after parsing.
 */
data class States(
    @JsonField("type")
    var type: String? = null,

    @JsonField("text")
    var text: String? = null
)
