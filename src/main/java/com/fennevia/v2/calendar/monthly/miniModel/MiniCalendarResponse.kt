/*
 * Holds one mini calendar response, and Java serialization also needs every nested type, such as
 * Season, to be Serializable.
 */
package com.fennevia.v2.calendar.monthly.miniModel

import java.io.Serializable

data class MiniCalendarResponse(
    val primaryId : Int,
    val cta: Cta,
    val day: Day,
    val festival: Festival,
    val help_text: HelpText,
    val image_url: String,
    val month_name: String,
    val moon_img_opaque_url: String,
    val season: Season,
    val title: String,
    val end_time: String,
) : Serializable {
    companion object{
        /**
         * This is a compile-time constant, so it can be used in annotations.
         */
        const val MINI_CALENDAR_TABLE_NAME = "mini_calendar_model"
    }
}
