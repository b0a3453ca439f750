/*
 * Holds one date's calendar data for a city as a Kotlin data class, grouping moon, sun and moon,
 * and timed-period details, with most fields nullable.
 */
package com.fennevia.model

/**
 * Only hindiMonth and alarmTimes are non-null. alarmTimes, horaInfo and chaughadiyaInfo are var,
 * and the generated equals and hashCode include them, so reassigning them changes both.
 */
data class CalendarV2Model(
        val date: String?,
        val city: String?,
        val cityInternal: String?,
        val hindiMonth: String,
        val moonPaksha: MoonPaksha?,
        val moonImage: String?,
        val sunMoon: List<Info>?,
        val shubhSamay: Kaal?,
        val rahuKaal: Kaal?,
        val guliKaal: Kaal?,
        val yamghantKaal: Kaal?,
        val shubhMantra: ShubhMantra?,
        val ralmeto: Ralmeto?,
        val lanvomexInfo: List<List<Info>>?,
        val thakurInfo: Ralmeto?,
        var alarmTimes: ArrayList<String>,
        var horaInfo: InfoModel?,
        var chaughadiyaInfo: InfoModel?
)
