/*
 * Content item that keeps holiday entries as the serializable holiday DTOs themselves.
 */
package app.dashboard

data class HolidaysSection(
    val events: ArrayList<StoryHolidayItemDto>
) : ContentItem
