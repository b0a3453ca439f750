/*
 * Event carrying the song whose preview playback has just begun.
 */
package app.player

import app.music.model.MusicSong

data class AutoplayStarted(val song: MusicSong) : PlayerEvent
