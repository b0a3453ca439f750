/*
 * Describes a stored alarm for a song, rows of the table named alarm_list, and the weekdays it
 * repeats on. The companion reads today's weekday from Calendar as a Day, and getNextDay walks the
 * repeat list to choose the following alarm day. Day numbers run 1 to 7 from Sunday, the same
 * order Calendar uses.
 */
package com.fennevia.model

import java.io.Serializable
import java.util.Calendar

data class AlarmModel (
    var id: Int = 0,
    var godId: String?=null,
    var songTitle: String?=null,
    var songId: String?=null,
    var songUrl : String?=null,
    var songThumbnail: String?=null,
    var songSinger: String?=null,
    var isEnabled: Boolean = false,
    var timestamp: Long = 0,
    var alarmCode : Int = 0,
    var repeatDailyDays: List<Day> = listOf(*Day.values()),
    var createdAt: Long,
    var songDeeplink : String?="",
    var isAlarmVibrationOn: Int?=0,
    var isDefault: Int?=0,
    var godName: String?=""
) : Serializable {

    companion object {
        const val TABLE_NAME = "alarm_list"

        /**
         * Days compare by enum order, so the first listed day strictly after today wins. For
         * example, today FRIDAY with [MONDAY, WEDNESDAY] wraps to MONDAY, and [FRIDAY] alone
         * returns FRIDAY. An empty list throws at the fallback.
         */
        fun getNextDay(today: Day, repeatDailyDays: List<Day>): Day {
            for (day in repeatDailyDays) {
                if (day > today) {
                    return day
                }
            }
            return repeatDailyDays[0]   // taking the first one from the list if none of the remaining days of the week match
        }

        fun getTodaysDay(): Day {
            val calendar: Calendar = Calendar.getInstance()
            return when(calendar.get(Calendar.DAY_OF_WEEK)){
                Calendar.SUNDAY->Day.SUNDAY
                Calendar.MONDAY->Day.MONDAY
                Calendar.TUESDAY->Day.TUESDAY
                Calendar.WEDNESDAY->Day.WEDNESDAY
                Calendar.THURSDAY->Day.THURSDAY
                Calendar.FRIDAY->Day.FRIDAY
                Calendar.SATURDAY->Day.SATURDAY
                else->Day.SUNDAY
            }
        }
    }

    enum class Day {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

        /**
         * Gives SUNDAY 1 through SATURDAY 7, and of() inverts this.
         */
        val value: Int
            get() = ordinal + 1

        companion object {
            private val ENUMS = Day.values()

            fun of(dayOfWeek: Int): Day {
                // Any number outside 1 to 7, such as 0 or 8, throws instead of wrapping around.
                if (dayOfWeek < 1 || dayOfWeek > 7) {
                    throw RuntimeException("Invalid value for DayOfWeek: $dayOfWeek")
                }
                return ENUMS[dayOfWeek - 1]
            }
        }
    }
}
