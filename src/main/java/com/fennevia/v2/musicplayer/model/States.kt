/*
 * Pairs a state type string with its text; both nullable and mutable.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class States(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("text")
    var text: String? = null
)
