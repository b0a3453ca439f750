/*
 * Turns a stored date string into a local date-time and compares it with other date-times for
 * condition checks. getValue rebuilds the result on every call from the string, the DateValueType
 * and the captured instant. All results use the device's current time zone. on, after, before and
 * isBetween compare calendar dates only. isEqual compares the full date-time, time of day
 * included.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.DateValueType
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

internal class DateTimeDataType(
    private val value: String,
    private val type: DateValueType,
    private val currentTime: Instant = Clock.System.now()
) : DataType<LocalDateTime> {

    // PAST and FUTURE values are day offsets from currentTime
    override fun getValue(): LocalDateTime {
        // value must parse as an integer for PAST and FUTURE, or toInt throws
        // NumberFormatException. For example, "3" with PAST and a currentTime on the 10th gives
        // the 7th.
        return when (type) {
            DateValueType.PAST ->
                currentTime.minus(value.toInt(), DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())

            DateValueType.FUTURE ->
                currentTime.plus(value.toInt(), DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())

            // The string must be an ISO-8601 instant, such as one ending in Z, or Instant.parse
            // throws.
            DateValueType.ABSOLUTE -> Instant.parse(value)
                .toLocalDateTime(TimeZone.currentSystemDefault())
        }
    }

    fun after(lowerRange: LocalDateTime): Boolean {
        return getValue().date > lowerRange.date
    }

    fun before(upperRange: LocalDateTime): Boolean {
        return getValue().date < upperRange.date
    }

    fun isBetween(lowerRange: LocalDateTime, upperRange: LocalDateTime): Boolean {
        // The lower date is included and the upper date is excluded. With range 5th–8th, the 5th,
        // 6th and 7th match, but the 8th does not.
        return on(lowerRange) || (after(lowerRange) && before(upperRange))
    }

    fun on(expected: LocalDateTime): Boolean {
        return getValue().date == expected.date
    }

    override fun isEqual(expected: LocalDateTime): Boolean {
        return getValue().compareTo(expected) == 0
    }
}
