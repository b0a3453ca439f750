/*
 * Same shape as ExtraInfo: one non-null list of SubCardX entries.
 */
package com.fennevia.v2.calendar.daily.model

data class MonthInfo(
    val sub_cards: List<SubCardX>
)
