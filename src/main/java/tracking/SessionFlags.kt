package tracking

/**
 * A flag of the running process that MainApplication turns on at launch from the stored preference
 * (AppPreferences.getSessionFlag); once on, it stays on for the process.
 */
object SessionFlags {
    @Volatile
    var enabled: Boolean = false
}
