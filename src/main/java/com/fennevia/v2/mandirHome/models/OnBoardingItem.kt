/*
 * Wraps an optional list of tooltip contents from the JSON key tooltip_list.
 */
package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName

data class OnBoardingItem(
    @SerializedName("tooltip_list") val tooltip_list: List<ToolTipContentModel>? =null
)
