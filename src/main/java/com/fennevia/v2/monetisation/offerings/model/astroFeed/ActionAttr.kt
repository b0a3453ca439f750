/*
 * Holds a single nullable deeplink string and implements java.io.Serializable.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class ActionAttr(
    val deeplink: String?
): Serializable
