/*
 * Gson fills icon and text from same-named JSON keys; an absent key leaves null.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NoDaysSelectedSnackBar(
    @field:SerializedName("icon")
    val icon: String? = null,

    @field:SerializedName("text")
    val text: String? = null
) : Serializable
