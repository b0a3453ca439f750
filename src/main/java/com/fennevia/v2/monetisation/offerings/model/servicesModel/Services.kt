/*
 * Holds one service's title, subtitle, icon URL, media and a Cta, which is imported here as CtaX;
 * every field is nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.fennevia.v2.home.base.model.Cta as CtaX
import java.io.Serializable

data class Services(
    val cta: CtaX?,
    val icon_url: String?,
    val media: Media?,
    val sub_title: String?,
    val title: String?
) : Serializable
