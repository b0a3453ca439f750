/*
 * Adapts a Container to the ScrollMeasure interface by reading its layout info and scroll position
 * on each call, with no cached state. Scroll position is estimated as item index times 500 plus
 * the offset, and scrollToItem forwards to the container's scroll with a state-machine action,
 * passing back either the coroutine suspension marker or Unit.
 */
package layout;

import kotlin.Unit;

import app.coroutine.state.InputLockMode;
import app.coroutine.state.StateMachineLambda;
import app.engine.suspend.ActionLambda;
import app.music.util.TypedHolder;
import axis.Orientation;
import androidx.compose.ui.unit.IntSize;
import measure.ScrollMeasure;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LayoutInfo implements ScrollMeasure {
    public final Container host;

    public LayoutInfo(Container host) {
        this.host = host;
    }

    @Override
    public final int getMainSize() {
        // Example: a packed size of 0x0000019000000320 yields 800 (the low word) when vertical and
        // 400 (the high word) otherwise.
        Container container = this.host;
        // the packed size keeps one axis in the high and the other in the low 32 bits
        return (int) (container.getLayoutInfo().orientation == Orientation.Vertical ? container.getLayoutInfo().getSize() & 4294967295L : container.getLayoutInfo().getSize() >> 32);
    }

    @Override
    public final float getScrollPosition() {
        Container container = this.host;
        // Each item counts as 500 units, so index 3 with offset 40 gives 1540. The sum is computed
        // as an int before it is widened to float.
        return (container.scrollPosition.index.getIntValue() * 500) + container.scrollPosition.offset.getIntValue();
    }

    @Override
    public final int getScrollRange() {
        Container container = this.host;
        // Computes endPadding minus startPadding; a start of 16 and an end of 24 give 8, and equal
        // paddings give 0.
        return (-container.getLayoutInfo().startPadding) + container.getLayoutInfo().endPadding;
    }

    @Override
    public final float getContentOffset() {
        Container container = this.host;
        int index = container.scrollPosition.index.getIntValue();
        int offset = container.scrollPosition.offset.getIntValue();
        // Adds 100 to the scroll estimate while the container can still scroll forward: index 3
        // with offset 40 gives 1640, or 1540 once it can no longer scroll forward.
        return container.canScrollForward() ? ((index * 500) + offset) + 100.0f : (index * 500) + offset;
    }

    @Override
    public final IntSize getUnspecifiedSize() {
        // Returns a size with both components set to -1 rather than zero.
        return new IntSize(-1, -1);
    }

    @Override
    public final Object scrollToItem(int index, ActionLambda actionLambda) {
        TypedHolder holder = Container.holder;
        Container container = this.host;
        // The container and target index travel inside the StateMachineLambda; scroll may return
        // the COROUTINE_SUSPENDED marker when it suspends.
        Object result = container.scroll(InputLockMode.Default, new StateMachineLambda(container, index, null, 18), actionLambda);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = Unit.INSTANCE;
        }
        // The suspension marker must be passed back unchanged so the coroutine machinery resumes
        // the caller later; any completed result is replaced by Unit.
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }
}
