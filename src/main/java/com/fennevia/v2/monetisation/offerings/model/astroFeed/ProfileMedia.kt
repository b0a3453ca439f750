/*
 * Same three nullable fields as Media, kept as a separate Serializable type.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class ProfileMedia(val media_type: String?, val media_url: String?, val visible: Boolean?) : Serializable
