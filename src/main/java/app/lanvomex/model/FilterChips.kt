package app.lanvomex.model

/** Filter chips on the Lanvomex home. */
data class FilterChips(val payload: FilterChipsPayload) : HomeRoute()
