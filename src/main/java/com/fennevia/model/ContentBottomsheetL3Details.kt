package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * contentList is nullable and defaults to null, so callers must handle null as well as empty.
 */
data class ContentBottomsheetL3Details(
    @JsonField("content_list") var contentList: List<Content>?=null,
    @JsonField("title") var title: String?=null,
    @JsonField("subtitle") var subtitle: String?=null,
) : Serializable
