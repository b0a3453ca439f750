/*
 * Holds a Gson-mapped call-to-action button, its title and redirect URL, either null when absent.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ActionButtonCta(
    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("redirect_url")
    var redirectUrl: String? = null
) : Serializable
