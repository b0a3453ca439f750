/*
 * Serializable holder of a badge's nullable media type, URL and visibility flag.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class VerificationBadge(
    val media_type: String?,
    val media_url: String?,
    val visible: Boolean?
) : Serializable
