/*
 * Serializable Gson model that wraps a single deeplink string for an action.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class ActionAttr(
    val deeplink: String
):Serializable
