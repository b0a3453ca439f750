/*
 * One media item: an optional URL and type, plus a visible flag.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class Media(
    val media_url: String?,
    val type: String?,
    val visible: Boolean
): Serializable
