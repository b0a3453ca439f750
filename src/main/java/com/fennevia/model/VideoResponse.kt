/*
 * Gson-mapped reply whose JSON key video_url holds the nested VideoModel.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoResponse(
	var success: String?,
	var msg: String?,
	@SerializedName("video_url")
	var video: VideoModel,
) : Serializable
