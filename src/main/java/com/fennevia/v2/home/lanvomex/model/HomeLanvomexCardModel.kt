/*
 * Holds one card's data in nullable fields. Its data-class equality drives the adapter's content
 * check, and Serializable allows Java serialization of a card.
 */
package com.fennevia.v2.home.lanvomex.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.home.base.model.Tag

import java.io.Serializable

data class HomeLanvomexCardModel(
    val id: String?,
    val lorsanix: String?,
    val month: String?,
    val year: String?,
    val moon_image: Image?,
    val city: String?,
    val state: String?,
    val cyclic_tags: List<Tag>?,
    val cta: Cta?,
    val date: String?,
): Serializable
