/*
 * Holds every argument of a ReadMoreText call, including a caller-chosen Modifier, and replays the
 * call when invoked as a Function2 of Composer and int. The int is read and discarded. The stored
 * changed flags get their lowest bit set and go through ComposeUtils.resolveChanged before the
 * call, while defaultFlags are forwarded as given.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import androidx.compose.ui.Modifier;

public final class IconButtonLambda implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final long width;
    public final long height;
    public final int shape;
    public final Function0 onClick;
    /**
     * Unlike in ButtonLambda, the modifier comes from the caller and is passed straight to
     * ReadMoreText.
     */
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonLambda(String label, Function1 onValueChange, long j, long j2, int i, Function0 function0, Modifier modifier, boolean z, Function0 function02,  int changedFlags, int defaultFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.width = j;
        this.height = j2;
        this.shape = i;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.onLongClick = function02;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj2) {
        Composer composer = (Composer) composerArg;
        ((Number) obj2).intValue();
        // For example, captured flags of 6 become 7 before resolveChanged; flags that are already
        // odd are unchanged.
        int changed = ComposeUtils.resolveChanged(this.changedFlags | 1);
        ReadMoreTextKt.ReadMoreText(  label,   onValueChange,  width,   height,   shape,  onClick,  modifier,  enabled,  onLongClick, composer,  changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
