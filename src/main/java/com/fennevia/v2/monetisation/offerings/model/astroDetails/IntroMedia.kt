/*
 * Serializable Gson model for an intro media control: play and pause icons with their labels, a
 * visibility flag and the nested Media.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each play field has a pause counterpart, and every field defaults to null, so a JSON object
 * missing any key still parses.
 */
data class IntroMedia(

	@field:SerializedName("pause_icon_url")
	val pauseIconUrl: String? = null,

	@field:SerializedName("visible")
	val visible: Boolean? = null,

	@field:SerializedName("play_icon_url")
	val playIconUrl: String? = null,

	@field:SerializedName("pause_text")
	val pauseText: String? = null,

	@field:SerializedName("media")
	val media: Media? = null,

	@field:SerializedName("play_text")
	val playText: String? = null
): Serializable
