/*
 * One tutorial entry read from JSON: a title, description and video URL, each possibly null.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class TutorialContentModel(
    @SerializedName("title")
    var title: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("video_url")
    var videoUrl: String?
)
