/*
 * Holds one filter option as a nullable code and title.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable

data class AllFilter(
    val code: String?,
    val title: String?
) : Serializable
