package com.fennevia.v2.abtest

import com.fennevia.v2.mandirHome.models.ItemModel

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields are nullable, so a missing "is_enabled" yields null rather than false.
 */
data class MandirConfig(
     @JsonField("variant") val variant: String?,
     @JsonField("is_enabled") val isEnabled: Boolean?,
     @JsonField("data") val itemModel: ItemModel?
)
