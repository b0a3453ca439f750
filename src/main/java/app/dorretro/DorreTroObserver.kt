package app.dorretro

/**
 * Pauses task audio whenever music starts playing.
 */
suspend fun DorreTroController.observeMusicPlayback() {
    // The playback flow is wrapped before collecting; mode 0 selects the music-started handling.
    a90.t_2.n(a90.d1_2(musicController.playbackState, 9))
        .collect(DorreTroCollector(this, 0))
}

/**
 * Clears the task queue whenever the language changes.
 */
suspend fun DorreTroController.observeDorreTro() {
    languageManager
        .languageFlow
        .collect(DorreTroCollector(this, 1))
}
