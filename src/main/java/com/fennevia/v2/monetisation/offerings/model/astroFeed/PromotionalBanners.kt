/*
 * Groups banners in a mutable ArrayList with an auto-scroll flag and duration.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.util.ArrayList

data class PromotionalBanners(
    val auto_scroll_duration: Int,
    val is_auto_scroll: Boolean,
    val promotional_banner_list: ArrayList<PromotionalBanner>
)
