package app.dashboard

/**
 * Icon kind of a SunMoonTime row; a timing named other than sunrise, sunset or moonrise counts as
 * moonset.
 */
enum class CelestialEvent {
    SUNRISE,
    SUNSET,
    MOONRISE,
    MOONSET
}
