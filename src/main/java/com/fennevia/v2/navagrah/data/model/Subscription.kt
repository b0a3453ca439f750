/*
 * Gson model pairing an optional Button with an optional BottomSheet, both null by default.
 */
package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("button") var button: Button? = null,
    @SerializedName("bottom_sheet") var bottom_sheet: BottomSheet? = null
)
