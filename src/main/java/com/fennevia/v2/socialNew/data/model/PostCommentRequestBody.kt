package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

/**
 * {
 * "text": "wow amazing"
 * }
 */

data class PostCommentRequestBody constructor(@SerializedName("text") val text: String?,
                                              @SerializedName("user_name") val user_name: String?,
                                              @SerializedName("profile_picture") val profile_picture: String?)
