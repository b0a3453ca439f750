/*
 * Layout that exposes the current segment of a transition handle as its value and velocity. It
 * also holds mutable layout bounds, an int state that starts at a zero packed size, and a new
 * scatter map.
 */
package i1;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.IntState;
import app.constraints.PackedIntSize;

import j1.ComposeLayout;
import j1.TransitionHandle;

public final class AnimatedContentScope2 implements ComposeLayout {
    public final TransitionHandle source;
    public f3.LayoutBounds sourceHolder;
    public final IntState position;
    public final g1.ScatterMap sizeMap;

    public AnimatedContentScope2(TransitionHandle animator2, f3.LayoutBounds strokeTarget) {
        super();
        this.source = animator2;
        this.sourceHolder = strokeTarget;
        this.position = ComposeUtils.createState(new PackedIntSize(0L));
        // Reads the shared empty defaults before the map is created.
        long[] emptyDefaults = g1.CollectionDefaults.EMPTY_LONG_ARRAY;
        this.sizeMap = new g1.ScatterMap();
    }

    @Override
    public final Object getValue() {
        // Both getters call getSegment each time, so they reflect whatever segment is current when
        // they are read.
        return this.source.getSegment().getValue();
    }

    @Override
    public final Object getVelocity() {
        return this.source.getSegment().getVelocity();
    }
}
