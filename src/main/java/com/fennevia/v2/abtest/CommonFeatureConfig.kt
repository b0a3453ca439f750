package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Declared var, so the variant can be reassigned after parsing; a missing key leaves it null.
 */
data class CommonFeatureConfig(
    @b_2("variant_bottom_nav_tab")
    var variantBottomNavTab: String?
)
