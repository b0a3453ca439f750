package timezones

import java.util.TimeZone

/**
 * The device's current zone ID (e.g. "Asia/Calcutta"); callers map old aliases to current names.
 */
fun currentTimezoneId(): String = TimeZone.getDefault().id
