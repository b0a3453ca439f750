package wj

/** Values about the device's context cached at start (MainApplication.onCreate). */
object AppContextUtils {
    /** The device's default time zone id when the app started, e.g. "Asia/Kolkata"; null before. */
    @Volatile
    var timeZoneId: String? = null
}
