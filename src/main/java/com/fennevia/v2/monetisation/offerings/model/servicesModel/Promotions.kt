/*
 * Groups a header and title with a nullable list of Promotion entries.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class Promotions(
    val header: String?,
    val promotions: List<Promotion>?,
    val title: String?
) : Serializable
