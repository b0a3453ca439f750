package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * {
 * "text": "wow amazing"
 * }
 */

data class PostCommentRequestBody constructor(@JsonField("text") val text: String?,
                                              @JsonField("user_name") val user_name: String?,
                                              @JsonField("profile_picture") val profile_picture: String?)
