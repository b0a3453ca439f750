package songlist

import app.music.model.MusicSong

/**
 * One row of the music home's song list: the song, and the artwork the player shows for it, which
 * the list uses for songs without a thumbnail.
 */
data class SongListItem(val song: MusicSong, val media: Media? = null) {
    data class Media(val imageUrl: String?)

    companion object {
        /** The player's artwork is the song's background image, else its metadata icon. */
        fun of(song: MusicSong) = SongListItem(
            song,
            (song.backgroundImageUrl ?: song.metadata?.bgImageUrl ?: song.metadata?.defaultIconUrl)?.let { Media(it) },
        )
    }
}
