/*
 * Music state holding the song that is ready to be shown or played.
 */
package alarm.ui

import app.music.model.MusicSong

data class ReadyState(val song: MusicSong) : MusicState() {
    override fun toString(): String = "Ready(song=$song)"
}
