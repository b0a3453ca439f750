/*
 * Carries one key and value pair, both nullable, as serializable data.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

data class EventAttr(
    val key: String?,
    val value: String?
) : Serializable
