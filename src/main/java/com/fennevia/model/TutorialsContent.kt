package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A null list differs from an empty one under equality.
 */
data class TutorialsContent(
    @JsonField("variant")
    var variant: String?,

    @JsonField("list")
    var list: List<TutorialContentModel>?
)
