/*
 * Gson-mapped settings for one floating action button, filled from snake_case JSON keys; every
 * field, visible included, is nullable, so callers must handle absent values.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class FloatingActionButtonConfig(
    @SerializedName("button_type")
    val buttonType: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("banner")
    val banner: BannerConfig?,
    @SerializedName("fab_text")
    val fabText: String?,
    @SerializedName("visible")
    val visible: Boolean?,
)
