/*
 * Mutable pair of nullable strings that Gson reads from the type and description keys.
 */
package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName

data class ToolTipContentModel(
    @SerializedName("type")
    var type: String?,
    @SerializedName("description")
    var description: String?
)
