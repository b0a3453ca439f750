/*
 * Maps the mandir block from JSON: a variant name, an on/off flag and its item data.
 */
package com.fennevia.v2.abtest

import com.fennevia.v2.mandirHome.models.ItemModel

import com.google.gson.annotations.SerializedName

data class MandirConfig(
     @SerializedName("variant") val variant: String?,
     @SerializedName("is_enabled") val isEnabled: Boolean?,
     @SerializedName("data") val itemModel: ItemModel?
)
