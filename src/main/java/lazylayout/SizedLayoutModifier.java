/*
 * Measures its child at a size taken from two optional int states multiplied by a scale factor. On
 * each axis where the state is null or holds Integer.MAX_VALUE, it falls back to the incoming
 * constraints. The layout takes the child's measured width and height and places the child through
 * a PlacementLambda.
 */
package lazylayout;

import app.compose.lambdas.LayoutNode2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Constraints;
import app.constraints.ConstraintsFactory;
import app.ui.PlacementLambda;
import app.modifier.FocusNodeBase;
import androidx.compose.ui.layout.LayoutModifier;

public final class SizedLayoutModifier extends FocusNodeBase implements LayoutModifier {

    /**
     * Applied to both axes, but only where the matching state holds a value other than
     * Integer.MAX_VALUE.
     */
    public float scale;

    public State widthState;

    public State heightState;

    @Override // app.node.LayoutModifier
    public final MeasureResult measure(MeasureScope measure, Measurable measurable, long j) {
        // A missing or unbounded size falls back to the incoming constraints.
        State state = this.widthState;
        int iRoundToInt;
        // A state holding Integer.MAX_VALUE is handled exactly like a null state.
        if (state != null && ((Number) state.getValue()).intValue() != Integer.MAX_VALUE) {
            // For example, a width of 100 with a scale of 1.5 rounds to 150.
            iRoundToInt = Math.round(((Number) state.getValue()).floatValue() * this.scale);
        } else {
            iRoundToInt = Integer.MAX_VALUE;
        }
        State state2 = this.heightState;
        int iRoundToInt2;
        if (state2 != null && ((Number) state2.getValue()).intValue() != Integer.MAX_VALUE) {
            iRoundToInt2 = Math.round(((Number) state2.getValue()).floatValue() * this.scale);
        } else {
            iRoundToInt2 = Integer.MAX_VALUE;
        }
        // A set axis gets equal min and max, forcing that exact size, and the value is not clamped
        // to the incoming constraints. An unset axis passes the incoming min and max through.
        int minWidth = iRoundToInt != Integer.MAX_VALUE ? iRoundToInt : Constraints.minWidth(j);
        int minHeight = iRoundToInt2 != Integer.MAX_VALUE ? iRoundToInt2 : Constraints.minHeight(j);
        final LayoutNode2 layoutNode2F0 = measurable.measure(ConstraintsFactory.create(minWidth, iRoundToInt == Integer.MAX_VALUE ? Constraints.maxWidth(j) : iRoundToInt, minHeight, iRoundToInt2 == Integer.MAX_VALUE ? Constraints.maxHeight(j) : iRoundToInt2));
        return MeasureScope.layout(measure, layoutNode2F0.width, layoutNode2F0.height, new PlacementLambda(layoutNode2F0, 17));
    }
}
