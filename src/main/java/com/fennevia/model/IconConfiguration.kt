package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults apply when a JSON key is absent: hidden, no ripple, ripple after three sessions,
 * lasting 1000.
 */
data class IconConfiguration(
    @JsonField("is_visible")
    var isVisible: Boolean = false,
    @JsonField("is_ripple_visible")
    var isRippleVisible: Boolean = false,
    @JsonField("ripple_app_session_count")
    var rippleAppSessionCount: Int = 3,
    @JsonField("ripple_duration")
    var rippleDuration: Float = 1000f
) : Serializable
