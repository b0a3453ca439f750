/*
 * Runs the dismiss callback of a ClientSession and then, by kind, either its confirm callback
 * (kind 0) or its cancel callback (any other kind).
 */
package app.calendar3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import session.ClientSession;

public final class DialogActions implements Function0 {
  public final int kind;
  public final ClientSession session;

  public DialogActions(ClientSession clientsession, int n) {
    this.kind = n;
    this.session = clientsession;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
        // onDismiss runs first, and onConfirm runs only after it returns, not at all if it throws.
        case 0: {
            ClientSession clientsession2 = this.session;
            ((Function0) clientsession2.onDismiss).invoke();
            ((Function0) clientsession2.onConfirm).invoke();
            return Unit.INSTANCE;
        }
        // Any kind other than 0 lands here, so an unexpected kind cancels rather than confirms.
        default: {
            ClientSession clientsession = this.session;
            ((Function0) clientsession.onDismiss).invoke();
            ((Function0) clientsession.onCancel).invoke();
            return Unit.INSTANCE;
        }
    }
  }
}
