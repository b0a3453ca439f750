/*
 * Carries an optional title and subtitle, both null by default; the class is Serializable.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LoginAlert(
    @field:SerializedName("sub_title") val subTitle: String? = null,
    @field:SerializedName("title") val title: String? = null
) : Serializable
