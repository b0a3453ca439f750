package app.story.chrome;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds the story player's paused and muted flags, both starting false, and a pending item that
 * starts empty (null).
 */
public final class StoryPlaybackState {
    public final MutableState isMuted;
    public final MutableState isPaused;
    public final MutableState pendingItem;

    public StoryPlaybackState() {
        Boolean bool = Boolean.FALSE;
        this.isPaused = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.pendingItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.isMuted = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
    }
}
