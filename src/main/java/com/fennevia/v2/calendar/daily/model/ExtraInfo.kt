/*
 * Wraps one non-null list of SubCardX entries and adds no other logic.
 */
package com.fennevia.v2.calendar.daily.model

data class ExtraInfo(
    val sub_cards: List<SubCardX>
)
