package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable with no defaults, so callers must pass them explicitly.
 */
data class ToolTipContentModel(
    @JsonField("type")
    var type: String?,
    @JsonField("description")
    var description: String?
)
