/*
 * Captures every argument of one ReadMoreText call and replays that call when invoked as a
 * two-argument function of a Composer and an int. invoke reads and discards the int. It forces the
 * lowest bit into the stored changed flags, passes them through ComposeUtils.resolveChanged, and
 * then renders with the captured values.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import androidx.compose.ui.Modifier;

public final class ButtonLambda implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final long width;
    public final long height;
    public final int shape;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onLongClick;
    /**
     * changedFlags and defaultFlags are both forwarded to ReadMoreText. Only changedFlags is
     * altered first; defaultFlags goes through unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonLambda(String label, Function1 onValueChange, long width, long height, int shape, Function0 onClick, boolean enabled, Function0 onLongClick, int changedFlags, int defaultFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj2) {
        Composer composer = (Composer) composerArg;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit whatever was captured. For example, stored 4 becomes 5
        // before resolveChanged sees it, and an odd value stays the same.
        int changed = ComposeUtils.resolveChanged(this.changedFlags | 1);
        // Passing Modifier.Companion means no custom modifier applies; IconButtonLambda is
        // the variant that passes one through.
        ReadMoreTextKt.ReadMoreText(  label,   onValueChange,  width,   height, shape,  onClick,  Modifier.Companion,  enabled,  onLongClick,  composer,  changed ,defaultFlags);
        // Unit.INSTANCE is the Function2 result. The render happens only as a side effect on the
        // composer.
        return Unit.INSTANCE;
    }
}
