/*
 * Converts reminder data between forms: weekday names from ReminderConstants.Days become bit
 * strings, ordinals, Calendar day numbers or display text, and times move between timestamps and
 * "HH:mm" strings in 12- and 24-hour form. Day lookups go through the enum names, so callers must
 * pass exact names such as "Monday". The string time converters work as a set:
 * changeTimeFormatTo24hour writes 12 AM as hour 24, and changeTimeFormatTo12hour and
 * getAmPmFrom24FormatTime read that back as 12 and AM. Parse errors in the string helpers are
 * logged and returned as null.
 */
package com.fennevia.v2.reminder.util

import com.fennevia.v2.reminder.model.Days

import logging.AppLogger

import java.util.Calendar

import kotlin.random.Random

object ReminderUtil {

  // One digit per weekday, Sunday first: 1 if the day is selected, else 0.
  fun getBinaryStringDays(days: List<String>?): String {
    // A null list gives "0000000", and ["Monday","Friday"] gives "0100010".
    var weekDaysBinary = ""
    for (pos in 1..7) {
      weekDaysBinary += if (days?.contains(ReminderConstants.Days.values().get(pos - 1).name) == true) 1 else 0
    }
    return weekDaysBinary
  }

  fun get12HourFormatTime(timestamp: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    // Calendar.HOUR is 0..11, so noon and midnight are shown as "12".
    val hour = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
    val minutes = calendar.get(Calendar.MINUTE)
    val timeOfDay = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
    // 13:05 gives hour 1 and "01:05 PM", because getHourString pads both parts with zeros.
    return "${getHourString(hour, minutes)} $timeOfDay"
  }

  fun get24HourFormatTime(timestamp: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone, so 21:07 gives "21:07".
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minutes = calendar.get(Calendar.MINUTE)
    return getHourString(hour, minutes)
  }

  fun getHourString(hour: Int, minutes: Int): String {
    // Hours and minutes below 10 get one leading zero, so (9, 5) gives "09:05". Values of 10 or
    // more, including an hour of 24, are written as they are.
    return if (hour < 10) "0${hour}:${if (minutes < 10) "0$minutes" else minutes}"
    else "${hour}:${if (minutes < 10) "0$minutes" else minutes}"
  }


  fun getDayByPosition(position: Int): String {
    // The position is a zero-based, Sunday-first index. Any value outside 0..5, including a
    // negative one, maps to Saturday.
    return when (position) {
      0 -> ReminderConstants.Days.Sunday.name
      1 -> ReminderConstants.Days.Monday.name
      2 -> ReminderConstants.Days.Tuesday.name
      3 -> ReminderConstants.Days.Wednesday.name
      4 -> ReminderConstants.Days.Thursday.name
      5 -> ReminderConstants.Days.Friday.name
      else -> ReminderConstants.Days.Saturday.name
    }
  }

  private fun getToDayName(): String {
    val calendar = Calendar.getInstance()
    val dayNumber: Int = calendar.get(Calendar.DAY_OF_WEEK)
    // Calendar numbers the days from 1 (Sunday) to 7 (Saturday), and the else branch only covers
    // values outside that range.
    return when (dayNumber) {
      Calendar.SUNDAY -> ReminderConstants.Days.Sunday.name
      Calendar.MONDAY -> ReminderConstants.Days.Monday.name
      Calendar.TUESDAY -> ReminderConstants.Days.Tuesday.name
      Calendar.WEDNESDAY -> ReminderConstants.Days.Wednesday.name
      Calendar.THURSDAY -> ReminderConstants.Days.Thursday.name
      Calendar.FRIDAY -> ReminderConstants.Days.Friday.name
      Calendar.SATURDAY -> ReminderConstants.Days.Saturday.name
      else -> ReminderConstants.Days.Sunday.name
    }
  }

  // Returns the Calendar day-of-week of the next selected day after today,
  // wrapping around to the first selected day.
  fun getNextDay(selectedDays: ArrayList<String>): Int {
    val yourDay = getToDayName()
    // Days are checked in list order, and the first one later in the week than today is returned,
    // so the list must be in week order to yield the nearest day. Adding 1 to the ordinal matches
    // Calendar's numbering, so Monday (ordinal 1) gives 2. A name that is not in the enum throws.
    for (i in selectedDays) {
      if (i != null && ReminderConstants.Days.valueOf(i).ordinal > ReminderConstants.Days.valueOf(yourDay).ordinal) {
        return ReminderConstants.Days.valueOf(i).ordinal + 1
      }
    }
    // This is reached when no selected day follows today. For example, on a Friday with
    // ["Monday","Wednesday"] it returns Monday's 2, and an empty list gives 0.
    return if (selectedDays.firstOrNull() != null) {
      ReminderConstants.Days.valueOf(selectedDays.firstOrNull()!!).ordinal + 1
    } else 0
  }

  fun getSelectedMap(selectedDays: ArrayList<String>): List<Int> {
    // Input order is kept and Sunday maps to 0, so ["Tuesday","Sunday"] gives [2, 0]. Unknown
    // names throw IllegalArgumentException.
    return selectedDays.map {
      return@map ReminderConstants.Days.valueOf(it).ordinal
    }
  }

  fun getRandomNumberForReminderCode(): Int {
    // The upper bound is exclusive, so codes fall in 1000..9998.
    return Random.nextInt(1000, 9999)
  }

  fun changeTimeFormatTo12hour(time: String?): String? {
    try {
      // A null time makes the hour null, which fails the range check, so the method returns null.
      val hour = time?.substring(0, 2)?.toInt()
      return if (hour in 0..24) {
        // 12 stays 12, 0 and 24 both become 12, and other hours wrap, so 13 mod 12 gives 1. Only
        // the hour changes: "13:45" becomes "01:45", and the AM/PM part comes from
        // getAmPmFrom24FormatTime.
        var newHour: Int? = when (hour) {
          12 -> {
            hour
          }
          24, 0 -> {
            12
          }
          else -> {
            hour?.mod(12)
          }
        }
        "${if (newHour!! < 10) "0$newHour" else "$newHour"}${time?.substring(2, 5)}"
      } else {
        null
      }
    } catch (e: Exception) {
      AppLogger.logger.error("changeTimeFormatTo12hour error : $e")
    }
    return null
  }

  fun changeTimeFormatTo24hour(time: String, amPm: String): String? {
    try {
      var hour = time.substring(0, 2).toInt()
      // "07:30" with AM is returned unchanged and "12:00" with PM stays "12:00". Every other case
      // adds 12, so "03:10" with PM gives "15:10" and "12:15" with AM gives "24:15". Any amPm
      // value other than AM is treated as PM.
      return if (hour in 0..12) {
        if (amPm == ReminderConstants.AM && hour != 12) {
          time
        } else {
          if (hour == 12 && amPm == ReminderConstants.PM) {
            "${hour}${time.substring(2, 5)}"
          } else {
            hour += 12
            "${hour}${time.substring(2, 5)}"
          }
        }
      } else {
        null
      }
    } catch (e: Exception) {
      AppLogger.logger.error("changeTimeFormatTo24hour error : $e")
    }
    return null
  }

  fun getAmPmFrom24FormatTime(time: String?): String? {
    try {
      val hour = time?.substring(0, 2)?.toInt()
      return if (hour in 0..24) {
        // Hours 12..23 are PM, while 0..11 and 24 are AM, so "24:15" reads as AM.
        if (hour != 24 && hour!! > 11) ReminderConstants.PM else ReminderConstants.AM
      } else {
        null
      }
    } catch (e: Exception) {
      AppLogger.logger.error("changeTimeFormatTo24hour error : $e")
    }
    return null
  }

  fun replaceTime(placeHolderText: String, replaceText: String, text: String?): String? {
    // Every occurrence of the placeholder is replaced, and a null text stays null.
    return text?.replace(placeHolderText, replaceText)
  }

  fun getDotSeparatedDaysFromList(days: List<String>?, daysName: Days?): String? {
    try {
      // ["Monday","Wednesday"] becomes the names from daysName joined by " • ", for example "Mon •
      // Wed" when Days holds those strings. An empty or null list gives null.
      return if (!days.isNullOrEmpty()) {
        var weekDays = getDaysName(daysName, days.firstOrNull())
        days.forEachIndexed { index, day ->
          if (index != 0) {
            weekDays += " • ${getDaysName(daysName, day)}"
          }
        }
        weekDays
      } else {
        null
      }
    } catch (e: Exception) {
      AppLogger.logger.error("getDotSeparatedDaysFromList error : $e")
    }
    return null
  }


  private fun getDaysName(daysName: Days?, day: String?): String? {
    // The day is matched on its exact enum name and the matching field of daysName is returned.
    // Unmatched names give null.
    return when (day) {
      ReminderConstants.Days.Monday.name -> daysName?.monday
      ReminderConstants.Days.Tuesday.name -> daysName?.tuesday
      ReminderConstants.Days.Wednesday.name -> daysName?.wednesday
      ReminderConstants.Days.Thursday.name -> daysName?.thursday
      ReminderConstants.Days.Friday.name -> daysName?.friday
      ReminderConstants.Days.Saturday.name -> daysName?.saturday
      ReminderConstants.Days.Sunday.name -> daysName?.sunday
      else -> return null
    }
  }
}
