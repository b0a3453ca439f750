/*
 * Describes one tab by title, type, description and description type, each nullable and defaulting
 * to null.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TabsItem(

    @SerializedName("description_type")
    val descriptionType: String? = null,

    val description: String? = null,

    val title: String? = null,

    val type: String? = null

): Serializable
