package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The title defaults to null, so a pill may arrive without any text.
 */
data class CtaIconPill(@JsonField("title") var title: String? = null) : Serializable
