/*
 * Has the same single url field as Icon, but is a distinct type.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class IconX(
    val url: String
): Serializable
