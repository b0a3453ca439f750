/*
 * Holds one media card made of a CTA, title, subtitle, Media and visibility flag, and all of them
 * may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.fennevia.v2.home.base.model.Cta
import java.io.Serializable

data class MediaItem(
    val cta: Cta?,
    val title: String?,
    val sub_title: String?,
    val media: Media?,
    val visible: Boolean?
):Serializable
