package com.fennevia.model

import java.io.Serializable
import serialization.JsonField

/**
 * The title defaults to null, so a pill may arrive without any text.
 */
data class CtaIconPill(@JsonField("title") var title: String? = null) : Serializable
