package app.music.player

/**
 * Repeat mode of the music queue; OFF, ONE and ALL map to Player.REPEAT_MODE_OFF/ONE/ALL (0, 1, 2).
 */
enum class RepeatMode {
    OFF,
    ONE,
    ALL
}
