package com.fennevia.model

import json.JsonField

/**
 * A null list differs from an empty one under equality.
 */
data class TutorialsContent(
    @JsonField("variant")
    var variant: String?,

    @JsonField("list")
    var list: List<TutorialContentModel>?
)
