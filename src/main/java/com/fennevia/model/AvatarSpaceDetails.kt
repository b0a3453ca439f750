package com.fennevia.model

import com.fennevia.v2.templetools.data.model.StateDescription

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields may be absent in JSON and default to null; the trailing comma is allowed by Kotlin.
 * Serializable lets instances travel in bundles.
 */
data class AvatarSpaceDetails(

    @JsonField("badges")
	var badges: List<Badge>? = null,

    @JsonField("cta")
	var cta: StateDescription? = null,

    @JsonField("progress_bar_text")
	var progressBarText: String? = null,

    @JsonField("no_avatar_text")
	var noAvatarText: String? = null,

    @JsonField("avatar_header")
	var avatarHeader: String? = null,
) : Serializable
