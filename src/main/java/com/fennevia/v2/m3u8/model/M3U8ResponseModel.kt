/*
 * Wraps Data under the key data, defaulting to an empty Data, though an explicit JSON null still
 * yields null.
 */
package com.fennevia.v2.m3u8.model

import com.google.gson.annotations.SerializedName

data class M3U8ResponseModel(
    @SerializedName("data")
    var data: Data? = Data()
)
