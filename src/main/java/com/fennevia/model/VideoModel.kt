/*
 * Serializable value holding a video's url, type, title and nullable thumbnail.
 */
package com.fennevia.model

import java.io.Serializable

data class VideoModel(
	val url: String,
	val type: String,
	val title: String,
	val thumbnail: String?,
): Serializable
