/*
 * Holds a nullable media type, media URL and visibility flag as a Serializable value.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class Media(val media_type: String?, val media_url: String?, val visible: Boolean?) : Serializable {
}
