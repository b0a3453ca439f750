package app.story.chrome;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds the story player's finished and muted flags, both starting false, and a duration override
 * that starts empty (null); the story chrome (StoryChromeKt) reads them under these names.
 */
public final class StoryPlaybackState {
    public final MutableState<Boolean> isMuted;
    public final MutableState<Boolean> isFinished;
    public final MutableState<Long> durationOverride;

    public StoryPlaybackState() {
        Boolean bool = Boolean.FALSE;
        this.isFinished = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.durationOverride = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.isMuted = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
    }
}
