package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Slot names come from JSON keys like left_0; there is no right_0, so the left side has four slots
 * and the right only two.
 */
data class AvatarCta(
    @JsonField("left_0")
    var left0: AvatarCtaData? = null,
    @JsonField("left_1")
    var left1: AvatarCtaData? = null,
    @JsonField("left_2")
    var left2: AvatarCtaData? = null,
    @JsonField("left_3")
    var left3: AvatarCtaData? = null,
    @JsonField("right_1")
    var right1: AvatarCtaData? = null,
    @JsonField("right_2")
    var right2: AvatarCtaData? = null
) : Serializable
