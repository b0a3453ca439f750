/*
 * Gson-mapped shared setting; its var field stays reassignable after parsing.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class CommonFeatureConfig(
    @SerializedName("variant_bottom_nav_tab")
    var variantBottomNavTab: String?
)
