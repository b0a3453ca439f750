/*
 * Groups the required predictions for today, tomorrow, this week, month and year.
 */
package com.fennevia.v2.ralmeto.model

data class Predictions(
    val thisMonth: ThisMonth,
    val thisWeek: ThisWeek,
    val thisYear: ThisYear,
    val today: Today,
    val tomorrow: Tomorrow
)
