/*
 * Defers one of two calls, picked by kind, over a target and two flags.
 */
package wallpaper;

import app.ui7.MediaUtils;

import com.moengage.richnotification.internal.builder.TimerTemplateBuilder;

import kotlin.jvm.functions.Function0;

public final class TimerAction implements Function0 {
    public final Object target;
    public final boolean enabled;
    public final boolean visible;
    public final int kind;

    public TimerAction(Object target, boolean enabled, boolean visible, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // Kind 0 treats target as a String and passes enabled inverted, e.g. true becomes false;
        // any other kind casts target to TimerTemplateBuilder and passes both flags unchanged.
        switch (kind) {
            case 0:
                return MediaUtils.createSequence(
                        (String) target, !enabled, visible);
            default:
                return TimerTemplateBuilder.d(
                        (TimerTemplateBuilder) target, enabled, visible);
        }
    }
}
