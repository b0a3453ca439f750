package app.calendar3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose4.ActionState;
import runtime.MutableActionState;

import app.inapp.support.CommonHelpers;

/**
 * Kinds 0 and 1 advance the state by one; any other kind reads its current value.
 */
public final class UnitOrStateAction implements Function0 {
  public final int kind;
  public final ActionState state;

  public UnitOrStateAction(ActionState actionstate, int n) {
    this.kind = n;
    this.state = actionstate;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
        case 0:
            // The cast assumes the state is a MutableActionState; any other type throws
            // ClassCastException.
            CommonHelpers.advance((MutableActionState) this.state, 1);
            return Unit.INSTANCE;
        case 1:
            CommonHelpers.advance((MutableActionState) this.state, 1);
            return Unit.INSTANCE;
        default:
            return ((MutableActionState) this.state).value();
    }
  }
}
