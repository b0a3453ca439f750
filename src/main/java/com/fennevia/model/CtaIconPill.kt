/*
 * Carries only an optional title, read from the JSON key title.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CtaIconPill(@SerializedName("title") var title: String? = null) : Serializable
