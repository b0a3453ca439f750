/*
 * Both fields are nullable, whereas MediaX declares its fields non-null.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class Media(
    val media_type: String?,
    val media_url: String?
): Serializable
