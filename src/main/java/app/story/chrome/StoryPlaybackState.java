package app.story.chrome;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.IntState;

/**
 * Holds the story player's paused and muted flags, both starting false, and a pending item that
 * starts empty (null).
 */
public final class StoryPlaybackState {
    public final IntState isMuted;
    public final IntState isPaused;
    public final IntState pendingItem;

    public StoryPlaybackState() {
        Boolean bool = Boolean.FALSE;
        this.isPaused = ComposeUtils.mutableStateOf(bool);
        this.pendingItem = ComposeUtils.mutableStateOf(null);
        this.isMuted = ComposeUtils.mutableStateOf(bool);
    }
}
