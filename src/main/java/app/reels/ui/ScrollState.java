/*
 * Mutable holder of two ReelQueue instances, each created with the object, and a page index that
 * starts at 0.
 */
package app.reels.ui;

import d3.ReelQueue;

public final class ScrollState {
    public final ReelQueue pending = new ReelQueue();
    public final ReelQueue completed = new ReelQueue();
    public int pageIndex;
}
