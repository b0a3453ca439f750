/*
 * Holds a nullable icon URL, Double rating and visibility flag; Serializable.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class RatingInfo(val icon_url: String?, val rating: Double?, val visible: Boolean?) : Serializable
