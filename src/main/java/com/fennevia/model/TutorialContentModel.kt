package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Any of title, description or videoUrl may be null after parsing.
 */
data class TutorialContentModel(
    @JsonField("title")
    var title: String?,

    @JsonField("description")
    var description: String?,

    @JsonField("video_url")
    var videoUrl: String?
)
