/*
 * Carries one store review, with its rating, text, position and reviewer name and image, as a
 * Serializable value.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class Review(
    val id: String,
    val position: Int,
    val rating: Int,
    val review: String,
    val store_id: String,
    val user_image_url: String,
    val user_name: String
): Serializable
