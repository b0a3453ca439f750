package ringtoneanalytics

import app.payload.RingtoneFilter
import app.perf2.PerformanceConsoleLinks
import app.perf2.RingtoneCategory

/** The analytics category of a ringtone filter (PerformanceConsoleLinks.resolveTarget). */
fun RingtoneFilter?.toCategory(): RingtoneCategory = PerformanceConsoleLinks.resolveTarget(this)
