/*
 * One labelled time string paired with a CelestialEvent icon value, listed in MuhuratSection.
 */
package app.dashboard

data class SunMoonTime(
    val label: String,
    val time: String,
    val icon: CelestialEvent
)
