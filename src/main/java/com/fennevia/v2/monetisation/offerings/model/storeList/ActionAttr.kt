/*
 * Wraps a single nullable deeplink in a serializable holder.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

data class ActionAttr(
    val deeplink: String?
) : Serializable
