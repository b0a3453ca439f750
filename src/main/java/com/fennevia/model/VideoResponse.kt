package com.fennevia.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * video is non-null, while success and msg may both be absent.
 */
data class VideoResponse(
	var success: String?,
	var msg: String?,
	@b_2("video_url")
	var video: VideoModel,
) : Serializable
