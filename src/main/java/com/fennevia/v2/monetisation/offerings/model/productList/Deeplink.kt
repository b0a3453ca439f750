/*
 * Serializable pair of a deeplink string and its type, both nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class Deeplink(
    val deeplink: String?,
    val type: String?
):Serializable
