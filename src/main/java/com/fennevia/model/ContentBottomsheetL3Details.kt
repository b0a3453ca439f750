/*
 * Groups a list of Content entries under a title and subtitle; every field is nullable and
 * defaults to null.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ContentBottomsheetL3Details(
    @SerializedName("content_list") var contentList: List<Content>?=null,
    @SerializedName("title") var title: String?=null,
    @SerializedName("subtitle") var subtitle: String?=null,
) : Serializable
