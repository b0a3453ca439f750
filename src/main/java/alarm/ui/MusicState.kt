package alarm.ui

/** State of the alarm song screen: [StubState] while loading or failed, [ReadyState] with the song. */
sealed class MusicState
