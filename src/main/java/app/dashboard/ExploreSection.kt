/*
 * Holds an optional heading over a list of content items. Because the section is itself a content
 * item, sections can nest.
 */
package app.dashboard

data class ExploreSection(
    val items: ArrayList<ContentItem>,
    val heading: String?
) : ContentItem
