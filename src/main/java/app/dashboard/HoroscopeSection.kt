/*
 * Content item for a horoscope card. The title and description are required, and the image and tag
 * are optional.
 */
package app.dashboard

data class HoroscopeSection(
    val imageUrl: String?,
    val title: String,
    val description: String,
    val tagText: String?,
    val tagImageUrl: String?
) : ContentItem
