/*
 * Bundles the steps run when a drag stops: it calls onStart, then animates the OffsetAnimator to
 * the captured offset, passing onEnd to animateTo.
 */
package app.calendar3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragStopAction implements Function0 {
  public final Function0 onStart;
  public final OffsetAnimator state;
  public final float offset;
  public final Function0 onEnd;

  public DragStopAction(Function0 function0, OffsetAnimator offsetanimator, float f, Function0 function02) {
    this.onStart = function0;
    this.state = offsetanimator;
    this.offset = f;
    this.onEnd = function02;
  }

  @Override
  public final Object invoke() {
    // onStart returns before the animation is requested, and an exception thrown by it prevents
    // animateTo.
    this.onStart.invoke();
    this.state.animateTo(this.offset, this.onEnd);
    return Unit.INSTANCE;
  }
}
