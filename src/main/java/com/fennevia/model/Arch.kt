package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable, so this and its attachment can be passed whole in a bundle or intent.
 */
data class Arch(
    @JsonField("attachment")
    var attachment: Attachment? = null,
    @JsonField("code")
    var code: String? = null
) : Serializable
