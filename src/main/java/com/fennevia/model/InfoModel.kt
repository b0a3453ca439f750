/*
 * Only webUrl is non-null; data keeps an untyped Gson JsonObject payload.
 */
package com.fennevia.model

import com.google.gson.JsonObject

data class InfoModel(
    val isActive: Boolean? = false,
    val isCacheEnabled: Boolean?,
    val updatedAt: String?,
    val webUrl: String,
    val data: JsonObject?,

    )
