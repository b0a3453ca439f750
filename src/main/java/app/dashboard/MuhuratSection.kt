/*
 * Content item with three lists of labelled timings: auspicious, inauspicious and sun/moon. Only
 * the first two lists have optional titles.
 */
package app.dashboard

data class MuhuratSection(
    val auspiciousTimings: ArrayList<SunMoonTime>,
    val inauspiciousTimings: ArrayList<SunMoonTime>,
    val sunMoonTimes: ArrayList<SunMoonTime>,
    val auspiciousTitle: String?,
    val inauspiciousTitle: String?
) : ContentItem
