/*
 * Describes cover media by its thumbnail, URL and type, all non-null strings.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class CoverMedia(val media_thumbnail: String, val media_url: String, val type: String):Serializable
