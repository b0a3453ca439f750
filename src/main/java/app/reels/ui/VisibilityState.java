package app.reels.ui;

import app.compose4.ComposeUtils;
import app.compose4.SnapshotState;

/**
 * Holds observable state for a counter starting at 0 and an expanded flag starting false; reads in
 * composition recompose when either changes.
 */
public final class VisibilityState {
    public final SnapshotState count;
    public final SnapshotState expanded;

    public VisibilityState() {
        this.count = ComposeUtils.stateOf(0);
        this.expanded = ComposeUtils.stateOf(Boolean.FALSE);
    }
}
