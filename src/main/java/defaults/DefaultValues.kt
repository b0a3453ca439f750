package defaults

/**
 * Default values of model fields. AlarmSongListModel is only made by Gson from the stored or
 * served JSON (which carries alarmShareText), so its constructor default is null: no share text
 * until the backend sends one.
 */
object DefaultValues {
    val alarmShareText: String? = null
}
