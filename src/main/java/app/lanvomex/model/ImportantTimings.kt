package app.lanvomex.model

/** Auspicious and inauspicious timings. */
data class ImportantTimings(val payload: ImportantTimingsPayload) : Block()
