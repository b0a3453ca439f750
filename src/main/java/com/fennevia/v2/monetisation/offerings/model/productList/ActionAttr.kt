/*
 * Serializable wrapper around a single non-null deeplink string.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class ActionAttr(
    val deeplink: String
): Serializable
