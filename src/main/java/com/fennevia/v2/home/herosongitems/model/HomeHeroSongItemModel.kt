/*
 * Serializable data for one hero song card in the home feed, with every field nullable.
 */
package com.fennevia.v2.home.herosongitems.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import java.io.Serializable

data class HomeHeroSongItemModel(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val image: Image?,
    val cta: Cta?
) : Serializable
