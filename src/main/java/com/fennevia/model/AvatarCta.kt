/*
 * Maps six JSON keys, left_0 to left_3 and right_1 to right_2, each to an optional AvatarCtaData.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A slot missing from the JSON stays null, so callers must check each one.
 */
data class AvatarCta(
    @SerializedName("left_0")
    var left0: AvatarCtaData? = null,
    @SerializedName("left_1")
    var left1: AvatarCtaData? = null,
    @SerializedName("left_2")
    var left2: AvatarCtaData? = null,
    @SerializedName("left_3")
    var left3: AvatarCtaData? = null,
    @SerializedName("right_1")
    var right1: AvatarCtaData? = null,
    @SerializedName("right_2")
    var right2: AvatarCtaData? = null
) : Serializable
