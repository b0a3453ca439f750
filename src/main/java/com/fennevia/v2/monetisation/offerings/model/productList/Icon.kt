/*
 * Serializable holder for a single non-null icon URL.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class Icon(
    val url: String
):Serializable
