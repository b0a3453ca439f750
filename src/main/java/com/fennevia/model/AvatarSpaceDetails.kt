/*
 * Groups the avatar space texts, badges and call-to-action that Gson reads from snake_case JSON
 * keys; each field stays null when its key is absent.
 */
package com.fennevia.model

import com.fennevia.v2.templetools.data.model.StateDescription

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AvatarSpaceDetails(

    @SerializedName("badges")
	var badges: List<Badge>? = null,

    @SerializedName("cta")
	var cta: StateDescription? = null,

    @SerializedName("progress_bar_text")
	var progressBarText: String? = null,

    @SerializedName("no_avatar_text")
	var noAvatarText: String? = null,

    @SerializedName("avatar_header")
	var avatarHeader: String? = null,
) : Serializable
