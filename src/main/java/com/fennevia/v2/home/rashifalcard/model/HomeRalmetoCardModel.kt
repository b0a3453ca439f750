/*
 * Immutable card model whose fields are all nullable strings, Serializable so it can be passed
 * through Java serialization.
 */
package com.fennevia.v2.home.rashifalcard.model

import java.io.Serializable

data class HomeRalmetoCardModel (
    val id: String?,
    val title: String?,
    val subTitle: String?,
    val image: String?,
    val ctaText: String?

): Serializable
