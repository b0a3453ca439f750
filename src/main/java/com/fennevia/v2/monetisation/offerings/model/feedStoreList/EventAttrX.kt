/*
 * Has the same key and value fields as EventAttr but is a distinct type.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class EventAttrX(
    val key: String,
    val value: String
): Serializable
