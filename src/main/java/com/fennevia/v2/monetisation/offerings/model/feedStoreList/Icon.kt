/*
 * Wraps a single non-null url string in a Serializable value.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class Icon(
    val url: String
): Serializable
