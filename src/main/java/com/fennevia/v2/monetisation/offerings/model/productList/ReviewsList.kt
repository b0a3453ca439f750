/*
 * Pairs an optional header with an optional list of Testimonial entries.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class ReviewsList(
    val header: String?,
    val reviews: List<Testimonial>?
) : Serializable
