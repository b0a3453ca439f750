package analytics.mandir

// Keeps the tracker in sync with the player's playback state.
suspend fun TaskPlaybackTracker.collectPlaybackState() {
    // Suspends for as long as the state flow keeps emitting; run it in its own coroutine.
    audioPlayer.playbackState.collect(PlaybackCollector(this))
}

// Reports analytics for every start, pause and completion event of the player.
suspend fun TaskPlaybackTracker.collectPlaybackEvents() {
    // Suspends while events flow, so it needs a coroutine separate from the state collector.
    audioPlayer.playbackEvents.collect(StartCollectorCoroutine(this))
}

// Forwards task completions to the completion tracker.
suspend fun TaskPlaybackTracker.collectCompletions() {
    taskSession.completions.collect(TaskCompletionTracker(this))
}
