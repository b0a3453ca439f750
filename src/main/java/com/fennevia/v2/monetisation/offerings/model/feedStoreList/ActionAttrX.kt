/*
 * Same single-deeplink shape as ActionAttr, kept as its own Serializable type.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class ActionAttrX(
    val deeplink: String
):Serializable
