/*
 * Holds two Compose snapshot states for one UI element: an integer count starting at 0 and an
 * expanded flag starting at false.
 */
package app.reels.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class VisibilityState {
    public final MutableState count;
    public final MutableState expanded;

    public VisibilityState() {
        // With structural equality, writing a value equal to the current one is not treated as a
        // change, so readers are not invalidated.
        this.count = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        this.expanded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
