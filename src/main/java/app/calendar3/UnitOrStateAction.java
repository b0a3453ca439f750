/*
 * Acts on a MutableIntState by kind: kinds 0 and 1 add one to its int value and return Unit, and
 * any other kind returns getValue() instead.
 */
package app.calendar3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class UnitOrStateAction implements Function0 {
  public final int kind;
  public final MutableIntState state;

  public UnitOrStateAction(MutableIntState actionstate, int n) {
    this.kind = n;
    this.state = actionstate;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
        case 0:
            // A value of 3 becomes 4, and at Integer.MAX_VALUE the addition wraps to
            // Integer.MIN_VALUE.
            this.state.setIntValue(this.state.getIntValue() + 1);
            return Unit.INSTANCE;
        case 1:
            this.state.setIntValue(this.state.getIntValue() + 1);
            return Unit.INSTANCE;
        default:
            // This branch only reads, so calling it does not change the state.
            return this.state.getValue();
    }
  }
}
