/*
 * Holds one tutorial's icon, video link and active flag, read by Gson from snake_case keys;
 * missing keys stay null.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Tutorial(
	@field:SerializedName("icon_url")val iconUrl: String? = null,
	@field:SerializedName("is_active")val isActive: Boolean? = null,
	@field:SerializedName("video_url")val videoUrl: String? = null
) : Serializable
