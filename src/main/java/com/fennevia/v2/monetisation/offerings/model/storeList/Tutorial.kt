/*
 * Serializable tutorial record with nullable fields; its Media must also be Serializable.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

data class Tutorial(
    val header: String?,
    val media: Media?,
    val description: String?,
    val title: String?
) : Serializable
