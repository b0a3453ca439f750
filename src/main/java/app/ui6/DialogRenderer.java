/*
 * Each invoke runs AppScreens.WebViewScreen again with the stored title, modifier, result
 * callback, headers and state. Both variant branches make exactly the same call, so variant does
 * not change what happens.
 */
package app.ui6;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class DialogRenderer implements Function2 {
    public final int variant;
    public final String title;
    public final Modifier modifier;
    public final Function1 onResult;
    public final Map headers;
    public final WebViewState state;
    /**
     * These are the flags stored from the original call and reused on every invoke; the int passed
     * to invoke is only cast, never read.
     */
    public final int changed;

    public DialogRenderer(String title, Modifier modifier, Function1 onResult, Map headers, WebViewState state, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.onResult = onResult;
        this.headers = headers;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 is forced on in the stored flags before updateChangedFlags runs, so the
                // screen runs again instead of being skipped.
                int i = ComposeUtils.updateChangedFlags(changed | 1);
                AppScreens.WebViewScreen(this.title, this.modifier, this.onResult, this.headers, this.state, $composer, i);
                return Unit.a;
            }
            default: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).getClass();
                int i = ComposeUtils.updateChangedFlags(changed | 1);
                AppScreens.WebViewScreen(this.title, this.modifier, this.onResult, this.headers, this.state, $composer, i);
                return Unit.a;
            }
        }
    }
}
