/*
 * Holds display settings for one icon, read by Gson from snake_case keys. Every parameter has a
 * default, so Kotlin emits a no-arg constructor and Gson keeps these defaults for absent keys.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IconConfiguration(
    @SerializedName("is_visible")
    var isVisible: Boolean = false,
    @SerializedName("is_ripple_visible")
    var isRippleVisible: Boolean = false,
    @SerializedName("ripple_app_session_count")
    var rippleAppSessionCount: Int = 3,
    @SerializedName("ripple_duration")
    var rippleDuration: Float = 1000f
) : Serializable
