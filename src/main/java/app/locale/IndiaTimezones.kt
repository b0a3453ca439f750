package app.locale

/**
 * IANA zone ids that identify India.
 */
internal object IndiaTimezones {

    /**
     * Zone ids that mark the device timezone as India, including the legacy `Asia/Calcutta`.
     */
    val INDIA_TIMEZONES: Set<String> = setOf(
        "Asia/Kolkata",
        "Asia/Calcutta",
        "Asia/Delhi",
        "Asia/Mumbai",
    )
}
