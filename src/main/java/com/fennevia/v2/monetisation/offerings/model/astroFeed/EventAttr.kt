/*
 * Nullable key and value pair; Serializable, so Java serialization can carry it.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class EventAttr(
    val key: String?,
    val value: String?
): Serializable
