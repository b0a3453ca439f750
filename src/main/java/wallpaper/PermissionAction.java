/*
 * Wraps one of two deferred computations over a boolean and a text, chosen by kind.
 */
package wallpaper;

import com.moengage.pushbase.internal.permission.PermissionHandler;

import app.compose4.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PermissionAction implements Function0 {
    public final boolean granted;
    public final String text;
    public final int kind;

    public PermissionAction(boolean granted, String text, int kind) {
        this.kind = kind;
        this.granted = granted;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a state that is true only when granted is false and StringsKt.T(text)
        // returns false; any other kind forwards text and granted to PermissionHandler.b.
        switch (kind) {
            case 0:
                return ComposeUtils.stateOf(!granted && !StringsKt.T(text));
            default:
                boolean flag = granted;
                return PermissionHandler.b(text, flag);
        }
    }
}
