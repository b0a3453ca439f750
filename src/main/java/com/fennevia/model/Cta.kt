package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The call to action of a mandir strip card: its button text and the deeplink opened on tap. Both
 * stay null when absent from the input.
 */
data class Cta(
    @field:SerializedName("text")
    var text: String? = null,
    @field:SerializedName("deeplink")
    var deeplink: String? = null
): Serializable
