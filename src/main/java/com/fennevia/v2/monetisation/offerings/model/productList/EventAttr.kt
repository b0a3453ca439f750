/*
 * Serializable key-value pair of strings, where neither part is nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class EventAttr(
    val key: String,
    val value: String
):Serializable
