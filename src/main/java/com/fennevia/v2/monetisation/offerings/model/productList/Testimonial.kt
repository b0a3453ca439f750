package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One user review with a nullable Float rating, review text, and reviewer name and image URL read
 * from snake_case keys.
 */
data class Testimonial(
    val rating: Float?,
    val review: String?,
    @SerializedName("user_image_url")
    val userImageUrl: String?,
    @SerializedName("user_name")
    val userName: String?
) : Serializable
