/*
 * Holds one content collection card: an id, title, subtitle, type, image, optional image tag and
 * call to action, all nullable, in a Serializable data class.
 */
package com.fennevia.v2.home.contentcollectioncards.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image

import java.io.Serializable

data class HomeContentCollectionItemModel(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val type: String?,
    val image: Image?,
    val image_tag: String?,
    val cta: Cta?,
): Serializable
