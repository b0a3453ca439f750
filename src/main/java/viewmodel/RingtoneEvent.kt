package viewmodel

/**
 * One-off events from app.player.RingtoneViewModel to the ringtone list (app/ringtone2/RingtoneListScreenKt.kt).
 */
sealed interface RingtoneEvent {
    /** Writing the ringtone file needs the storage permission (before Android Q). */
    data object RequestStoragePermission : RingtoneEvent

    /** A set failed: the screen shows its message. */
    data object ShowMessage : RingtoneEvent

    /** The system's write-settings page opens: the screen says why. */
    data object ShowSettingsMessage : RingtoneEvent

    /** The ringtone was set. */
    data object RingtoneSet : RingtoneEvent

    /** The screen closes. */
    data object Close : RingtoneEvent
}
