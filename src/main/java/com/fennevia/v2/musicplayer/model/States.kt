package com.fennevia.v2.musicplayer.model

import wl.JsonField

/**
 * Both fields are mutable, so they can be changed after parsing.
 */
data class States(
    @JsonField("type")
    var type: String? = null,

    @JsonField("text")
    var text: String? = null
)
