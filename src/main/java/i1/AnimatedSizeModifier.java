/*
 * Layout modifier node that animates the size it reports toward a target size. A lookahead measure
 * pass records the incoming constraints, and its measured size becomes the anchor. The main pass
 * then measures the child with those recorded constraints and animates from the current size
 * toward the anchor, launching a coroutine when the target changes. The animation data lives in
 * sizeState, so onReset clears it and onAttach discards the anchor and the lookahead flag.
 */
package i1;

import app.compose.lambdas.LayoutDirectionScope;
import app.compose.lambdas.LayoutNode2;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.IntState;
import app.constraints.ConstraintsFactory;
import app.constraints.PackedIntSize;

public final class AnimatedSizeModifier extends LayoutAnimationNode {
    public boolean hasTarget;
    public j1.AnimationSpec spec;
    public long anchorSize;
    public long lastConstraints;
    public final IntState sizeState;

    public AnimatedSizeModifier(j1.AnimationSpec velocitySquaredSpring) {
        super(0);
        this.spec = velocitySquaredSpring;
        // UNSPECIFIED means that no lookahead size has been recorded yet.
        this.anchorSize = DeeplinkUrlUtils.UNSPECIFIED;
        this.lastConstraints = ConstraintsFactory.create(0, 0, 15);
        this.sizeState = ComposeUtils.createState(null);
    }

    @Override
    public final void onAttach() {
        this.anchorSize = DeeplinkUrlUtils.UNSPECIFIED;
        this.hasTarget = false;
    }

    @Override
    public final void onReset() {
        this.sizeState.setValue(null);
    }

    @Override
    public final MeasureResult measure(LayoutDirectionScope measureScope, Measurable measurable, long constraints) {
        boolean lookahead = measureScope.isLookahead();
        LayoutNode2 placeable;
        if (lookahead) {
            // The lookahead pass records the constraints reused by the following main pass.
            this.lastConstraints = constraints;
            this.hasTarget = true;
            placeable = measurable.measure(constraints);
        } else {
            // Without an earlier lookahead pass hasTarget is false, and the child is measured with
            // this pass's own constraints.
            placeable = measurable.measure(this.hasTarget ? this.lastConstraints : constraints);
        }
        int width = placeable.width;
        // Packs width into the high 32 bits and height into the low 32 bits; for example, 100 by
        // 40 gives 100<<32 | 40.
        long size = placeable.height & 0xffffffffL | (long) width << 32;
        long measuredSize;
        if (measureScope.isLookahead()) {
            this.anchorSize = size;
            measuredSize = size;
        } else {
            long targetSize;
            // The anchor from lookahead takes priority when one exists; otherwise the size just
            // measured becomes the target.
            if (!PackedIntSize.areEqual(this.anchorSize, DeeplinkUrlUtils.UNSPECIFIED)) {
                targetSize = this.anchorSize;
            } else {
                targetSize = size;
            }
            IntState stateHolder = this.sizeState;
            EventSource animationData = (EventSource) stateHolder.getValue();
            if (animationData != null) {
                j1.Animatable2 animatable = animationData.animatable;
                PackedIntSize current = (PackedIntSize) animatable.currentValue();
                measuredSize = size;
                // restart is 1 when the animation is not running and its current value differs
                // from the target, so a stopped animation that ended somewhere else starts again.
                int restart = PackedIntSize.areEqual(targetSize, current.packedValue) || ((Boolean) animatable.runningState.getValue()).booleanValue() ? 0 : 1;
                if (!PackedIntSize.areEqual(targetSize, ((PackedIntSize) animatable.targetState.getValue()).packedValue) || restart != 0) {
                    animationData.startSize = ((PackedIntSize) animatable.currentValue()).packedValue;
                    app.coroutine2.CoroutineLauncher.launch(getCoroutineScope(), null, null, new app.mqtt.SizeAnimationBlock(animationData, targetSize, this, null, 1), 3);
                }
            } else {
                measuredSize = size;
                long one = 1;
                // On the first main pass the animation is created already at the target value, so
                // the first reported size is the target itself.
                animationData = new EventSource(new j1.Animatable2(new PackedIntSize(targetSize), j1.AnimationSpecs.SIZE_CONVERTER, new PackedIntSize(one << 32 | one & 0xffffffffL), 8), targetSize);
            }
            stateHolder.setValue(animationData);
            // The reported size is the animation's current value passed through constrainSize with
            // the incoming constraints, not the size the child measured.
            size = ConstraintsFactory.constrainSize(constraints, ((PackedIntSize) animationData.animatable.currentValue()).packedValue);
        }
        int layoutWidth = (int) (size >> 32);
        int layoutHeight = (int) (size & 0xffffffffL);
        // measuredSize keeps the child's real size for placement, while layoutWidth and
        // layoutHeight carry the animated size.
        return LayoutDirectionScope.layout(measureScope, layoutWidth, layoutHeight, new AnimatedSizeModifierLambda(this, measuredSize, layoutWidth, layoutHeight, measureScope, placeable));
    }
}
