/*
 * Holds the daily calendar payload, used both as a Room entity and as a Gson model: cards plus
 * optional metadata.
 */
package com.fennevia.v2.calendar.daily.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Entity(tableName = DailyCalendarResponse.DAILY_CALENDAR_TABLE_NAME)
data class DailyCalendarResponse(
    @PrimaryKey(autoGenerate = false)
    val primaryId: Int, val cards: List<DailyCalendarModel>,
    @SerializedName("meta_data")
    val metaData: PHRCMetaData?,
    ): Serializable {
    companion object {
        /**
         * The DAO queries reference this name, so changing it changes the table they use.
         */
        const val DAILY_CALENDAR_TABLE_NAME = "daily_calendar_model"
    }
}
