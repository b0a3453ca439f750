/*
 * Serializable holder for text, header, optional media and an optional deeplink, which defaults to
 * null.
 */
package com.fennevia.model

import java.io.Serializable

data class GodShare(
    var text: String?,
    var header: String?,
    val media :GodShareMedia?,
    val deeplink: String? = null
): Serializable
