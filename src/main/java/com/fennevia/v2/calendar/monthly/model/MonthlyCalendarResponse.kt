/*
 * Monthly calendar payload of day entries, festival info and nullable metadata, which is
 * Java-serializable along with its nested types.
 */
package com.fennevia.v2.calendar.monthly.model

import com.fennevia.v2.calendar.daily.model.PHRCMetaData
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the meta_data JSON key into metaData through the field annotation.
 */
data class MonthlyCalendarResponse(
    val primaryId : Int,
    val calendar_days: List<CalendarDay>,
    val festival_info: FestivalInfo,
    @field:SerializedName("meta_data")
    val metaData: PHRCMetaData?,
) : Serializable {
    companion object {
        /**
         * This is a compile-time constant, so it can be used in annotations.
         */
        const val MONTHLY_CALENDAR_TABLE_NAME= "monthly_calendar_model"
    }
}
