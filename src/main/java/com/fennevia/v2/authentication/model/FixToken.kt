/*
 * Gson-mapped token payload whose properties are read from snake_case JSON keys; every field is
 * nullable, so callers must handle any of them being null, and Serializable lets a token be passed
 * as a java.io.Serializable value.
 */
package com.fennevia.v2.authentication.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FixToken(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long?,
    @SerializedName("not_before_policy") val notBeforePolicy: Long?,
    @SerializedName("token_type") val tokenType: String?
):Serializable
