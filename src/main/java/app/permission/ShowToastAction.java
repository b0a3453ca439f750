/*
 * Click action on a WebBridge. Kind 0 shows message as a short Toast in the bridge's context. Any
 * other kind passes message to the bridge's onNavigate callback as a deep link.
 */
package app.permission;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowToastAction implements Function0 {

    public final int kind;
    public final WebBridge owner;
    public final String message;

    public ShowToastAction(WebBridge owner, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Toast.makeText(owner.getContext(), message, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                String deepLink = message;
                // The callback is read from the bridge when the action runs, not when it is
                // constructed.
                owner.getOnNavigate().invoke(deepLink);
                return Unit.INSTANCE;
            }
        }
    }
}
