/*
 * Pairs an optional header with an optional list of MediaItem cards.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class InfoMediaSmall(
    val header: String?,
    val media_cards: List<MediaItem>?
) : Serializable
