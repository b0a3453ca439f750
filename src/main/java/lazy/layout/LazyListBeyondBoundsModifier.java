/*
 * Layout modifier node for a lazy list that measures its child unchanged and answers beyond-bounds
 * queries. hasMoreContent first rules out directions across the list's orientation. It then uses
 * isForward to choose whether to test the range's end or its start against the list bounds.
 * isForward resolves left and right through the layout direction of this node's layout node.
 */
package lazy.layout;

import errors.ActionException;
import app.gesture2.Orientation;
import app.compose.lambdas.LayoutDirectionScope;
import app.compose.lambdas.LayoutNode2;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import app.compose.lambdas.ModifierLayout;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import modifier.FocusNodeBase;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import node.LayoutNodeAccess;
import app.ui.PlacementLambda;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyListBeyondBoundsModifier extends FocusNodeBase implements BeyondBoundsLayout, ModifierLayout, ModifierLocalConsumer {
    public static final TransitionSerializer TRANSITION_SERIALIZER;

    static {
        TRANSITION_SERIALIZER = new TransitionSerializer();
    }

    /**
     * Must be set before a forward query, because that query reads its item count.
     */
    public LazyListMeasureInfo measureInfo;
    public BridgeContext bridgeContext;
    /**
     * Compared by identity with Orientation.Vertical and Orientation.Horizontal to rule out
     * cross-axis directions.
     */
    public Orientation orientation;

    // Directions 5/6 move vertically, 3/4 horizontally, 1/2 before/after along the list.
    public final boolean hasMoreContent(final BannerPayload beyondBoundsInfo, final int direction) {
        // Cross-axis directions return false rather than throwing, while unknown directions such
        // as 0 or 7 throw IllegalStateException.
        if(direction != 5 && direction != 6) {
            if(direction == 3 || direction == 4) {
                if(this.orientation == Orientation.Vertical) {
                    return false;
                }
            }
            else if(direction != 1 && direction != 2) {
                throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
            }
        }
        else if(this.orientation == Orientation.Horizontal) {
            return false;
        }
        if(this.isForward(direction)) {
            // With 10 items and end 9, the test 9 < 9 is false, so nothing lies beyond; with end 7
            // it is true.
            return beyondBoundsInfo.end < this.measureInfo.getItemCount() + -1;
        }
        // Backward content exists only while the range starts after index 0.
        return beyondBoundsInfo.start > 0;
    }

    @Override
    public final MeasureResult measure(final LayoutDirectionScope $this$measure, final Measurable measurable, final long constraints) {
        // The child is measured with the incoming constraints, and this layout takes exactly the
        // child's width and height.
        final LayoutNode2 layoutNode = measurable.measure(constraints);
        return LayoutDirectionScope.layout($this$measure, layoutNode.width, layoutNode.height, new PlacementLambda(layoutNode, 18));
    }

    public final boolean isForward(final int direction) {
        // Directions 1 and 5 are backward and 2 and 6 forward. Direction 3 is forward only in
        // right-to-left layout and 4 only in left-to-right, mirroring the horizontal axis.
        if(direction != 1) {
            if(direction == 2) {
                return true;
            }
            if(direction != 5) {
                if(direction == 6) {
                    return true;
                }
                if(direction == 3) {
                    final LayoutDirection layoutDirection = LayoutNodeAccess.requireLayoutNode(this).layoutDirection;
                    switch(layoutDirection) {
                        case Ltr:
                            return false;
                        case Rtl:
                            return true;
                        default:
                            throw new ActionException(0);
                    }
                }
                if(direction == 4) {
                    final LayoutDirection layoutDirection = LayoutNodeAccess.requireLayoutNode(this).layoutDirection;
                    switch(layoutDirection) {
                        case Ltr:
                            return true;
                        case Rtl:
                            return false;
                        default:
                            throw new ActionException(0);
                    }
                }
                throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
            }
        }
        return false;
    }
}
