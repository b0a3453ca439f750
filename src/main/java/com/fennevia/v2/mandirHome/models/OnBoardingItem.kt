package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A missing tooltip_list key leaves null rather than an empty list.
 */
data class OnBoardingItem(
    @JsonField("tooltip_list") val tooltip_list: List<ToolTipContentModel>? =null
)
