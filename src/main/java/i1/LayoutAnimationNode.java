/*
 * Base layout node whose subclasses supply a size and decide whether to constrain it; measure
 * measures the child with the result and places it through a placement lambda. All four intrinsic
 * measurements go straight through to the child.
 */
package i1;

import app.ui.PlacementLambda;

import app.compose.lambdas.LayoutNode2;
import androidx.compose.ui.layout.Measurable;
import app.compose.lambdas.LayoutDirectionScope;
import androidx.compose.ui.layout.MeasureResult;
import app.constraints.ConstraintsFactory;

public abstract class LayoutAnimationNode extends f3.FocusNodeBase implements g4.LayoutModifierNode {
    public final int switching;

    public LayoutAnimationNode(int switching) {
        this.switching = switching;
    }

    public abstract long computeSize(Measurable measurable, long j);

    public abstract boolean shouldAnimate();

    @Override
    public MeasureResult measure(LayoutDirectionScope layoutDirectionScope, Measurable measurable, long j) {
        long size = computeSize(measurable, j);
        // When shouldAnimate is true, constrain fits the computed size into the incoming
        // constraints; otherwise the computed value itself is passed as the child's constraints.
        LayoutNode2 placeable = measurable.measure(shouldAnimate() ? ConstraintsFactory.constrain(j, size) : size);
        // The layout takes the placeable's own width and height, so this node reports whatever
        // size the child measured.
        return LayoutDirectionScope.layout(layoutDirectionScope, placeable.width, placeable.height, new PlacementLambda(placeable, 13));
    }

    @Override
    public int minIntrinsicWidth(g4.IntrinsicScope scope, Measurable measurable, int i) {
        // switching does not change the result here: both branches forward i to the child
        // unchanged.
        switch (this.switching) {
            case 0:
                return measurable.minIntrinsicWidth(i);
            default:
                return measurable.minIntrinsicWidth(i);
        }
    }

    @Override
    public int minIntrinsicHeight(g4.IntrinsicScope scope, Measurable measurable, int i) {
        switch (this.switching) {
            case 0:
                return measurable.minIntrinsicHeight(i);
            default:
                return measurable.minIntrinsicHeight(i);
        }
    }

    @Override
    public int maxIntrinsicWidth(g4.IntrinsicScope scope, Measurable measurable, int i) {
        switch (this.switching) {
            case 0:
                return measurable.maxIntrinsicWidth(i);
            default:
                return measurable.maxIntrinsicWidth(i);
        }
    }

    @Override
    public int maxIntrinsicHeight(g4.IntrinsicScope scope, Measurable measurable, int i) {
        switch (this.switching) {
            case 0:
                return measurable.maxIntrinsicHeight(i);
            default:
                return measurable.maxIntrinsicHeight(i);
        }
    }
}
