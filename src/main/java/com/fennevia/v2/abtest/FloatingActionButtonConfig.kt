package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable; visible may be null when the key is missing, distinct from false.
 */
data class FloatingActionButtonConfig(
    @b_2("button_type")
    val buttonType: String?,
    @b_2("icon_url")
    val iconUrl: String?,
    @b_2("deeplink")
    val deeplink: String?,
    @b_2("banner")
    val banner: BannerConfig?,
    @b_2("fab_text")
    val fabText: String?,
    @b_2("visible")
    val visible: Boolean?,
)
