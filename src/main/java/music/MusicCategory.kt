package music

/** A category tab of the music queue sheet: its name and icon. */
data class MusicCategory(val name: String, val icon: String?)
