package com.fennevia.v2.calendar.monthly.model

data class FestivalInfo(
    val festivals: List<Festival>? = null,
    val title: String,
)
