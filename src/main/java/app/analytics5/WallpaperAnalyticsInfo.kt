/*
 * Carries a wallpaper's analytics fields, all as strings including the counts; the tracker helpers
 * treat a blank value as absent.
 */
package app.analytics5

data class WallpaperAnalyticsInfo(
    val id: String,
    val name: String,
    val category: String,
    val deityName: String,
    val creativeUrl: String,
    val setCount: String,
    val likeCount: String,
    val viewCount: String,
    val shareCount: String,
    val tagDetails: String,
)
