/*
 * Holds one hero article card's data, with every field nullable; data class equality compares all
 * fields, which the adapter's diff callback uses.
 */
package com.fennevia.v2.home.heroarticleitems.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import java.io.Serializable

data class HomeHeroArticleItemModel(
    val id: String?,
    val name: String?,
    val category: String?,
    val description: String?,
    val read_time: String?,
    val image: Image?,
    val cta: Cta?,
) : Serializable
