package com.fennevia.v2.menuNew.data.model

data class BannerItem(
    val image_url: String,
    val cta: Cta? = null,
    val auto_carousel_time: Long? = null // For banner carousel timing
)
