package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so any of them may be absent.
 */
data class Tutorial(
	@field:b_2("icon_url")val iconUrl: String? = null,
	@field:b_2("is_active")val isActive: Boolean? = null,
	@field:b_2("video_url")val videoUrl: String? = null
) : Serializable
