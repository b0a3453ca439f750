/*
 * Holds one key-value pair of strings, both declared non-null.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class EventAttr(
    val key: String,
    val value: String
): Serializable
