/*
 * Bundles media, heading, optional badge, date and location, and products as one ContentItem.
 */
package app.dashboard

data class Teltaza(
    val media: StoryMedia,
    val heading: String,
    val badge: StoryBadge?,
    val date: StoryInfo?,
    val location: StoryInfo?,
    val products: ArrayList<StoryProduct>,
) : ContentItem
