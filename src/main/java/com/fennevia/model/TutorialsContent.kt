/*
 * Groups tutorial entries under a variant string; the list may be null.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class TutorialsContent(
    @SerializedName("variant")
    var variant: String?,

    @SerializedName("list")
    var list: List<TutorialContentModel>?
)
