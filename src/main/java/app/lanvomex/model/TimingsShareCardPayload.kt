package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The shareable timings card: title, important timings and sun/moon rows.
 */
@Serializable
data class TimingsShareCardPayload(
    val title: TitleComponent? = null, @SerialName("important_timings") val importantTimings: ImportantTimingsPayload? = null, @SerialName("sun_moon")

    val sunMoon: SunMoonPayload? = null

)
