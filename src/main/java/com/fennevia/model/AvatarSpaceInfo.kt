/*
 * Wraps AvatarSpaceDetails under the avatar_space_details JSON key; null when the key is missing.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AvatarSpaceInfo(

    @SerializedName("avatar_space_details")
	var avatarSpaceDetails: AvatarSpaceDetails? = null,

) : Serializable
