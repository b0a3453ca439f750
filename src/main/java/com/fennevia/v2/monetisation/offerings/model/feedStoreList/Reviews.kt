/*
 * Pairs a header with its list of Review entries, which are Serializable as well.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class Reviews(
    val header: String,
    val reviews: List<Review>
): Serializable
