/*
 * One banner: a Cta, a Media, and non-null title, subtitle and background colour text.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.fennevia.v2.home.base.model.Cta

data class PromotionalBanner(
    val cta: Cta,
    val media: Media,
    val sub_title: String,
    val title: String,
    val bg_color: String
)
