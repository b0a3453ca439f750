package shared

import app.analytics5.WallpaperAnalyticsInfo

/**
 * The analytics view of one wallpaper card. Name, deity and tags come from the card's event
 * params ("name", "deity_name", "tag_details", as the status cards send them); anything missing
 * is blank, which the tracker leaves out.
 */
fun wallpaperAnalyticsModel(
    id: String?,
    creativeUrl: String,
    category: String,
    attributes: Map<String, String>?,
    setCount: String?,
    likeCount: String?,
    viewCount: String?,
    shareCount: String?,
): WallpaperAnalyticsInfo = WallpaperAnalyticsInfo(
    id = id.orEmpty(),
    name = attributes?.get("name").orEmpty(),
    category = category,
    deityName = attributes?.get("deity_name").orEmpty(),
    creativeUrl = creativeUrl,
    setCount = setCount.orEmpty(),
    likeCount = likeCount.orEmpty(),
    viewCount = viewCount.orEmpty(),
    shareCount = shareCount.orEmpty(),
    tagDetails = attributes?.get("tag_details").orEmpty(),
)
