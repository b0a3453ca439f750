/*
 * Holds the code and title of Filter.currentFilter, in AllFilter's shape.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable

data class CurrentFilter(
    val code: String?,
    val title: String?
) : Serializable
