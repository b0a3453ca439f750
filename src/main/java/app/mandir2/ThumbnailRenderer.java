/*
 * Re-runs TaskBottomSheet.TaskItem with the ten stored arguments, in constructor order, each time
 * the Composer calls it.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mandir.network.response.MandirTodaysTaskItem;
import app.navigation2.TextComponent;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ThumbnailRenderer implements Function2 {
    public final int flags;
    public final MandirTodaysTaskItem item;
    public final boolean enabled;
    public final boolean isSelected;
    public final boolean loading;
    public final Function0 onClick;
    public final TextComponent subtitle;
    public final TextComponent trailing;
    /**
     * This is a nullable boxed Float, passed through so a null reaches TaskItem unchanged.
     */
    public final Float tint;
    public final String badge;

    /**
     * The first int becomes flags and is passed as TaskItem's first argument.
     */
    public ThumbnailRenderer(int i, MandirTodaysTaskItem t, boolean z, boolean z2, boolean z3, Function0 function0, TextComponent textComponent, TextComponent textComponent2, Float f, String str, int i2) {
        this.flags = i;
        this.item = t;
        this.enabled = z;
        this.isSelected = z2;
        this.loading = z3;
        this.onClick = function0;
        this.subtitle = textComponent;
        this.trailing = textComponent2;
        this.tint = f;
        this.badge = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags come from a fixed constant, not from a stored mask.
        TaskBottomSheet.TaskItem(this.flags, this.item, this.enabled, this.isSelected, this.loading, this.onClick, this.subtitle, this.trailing, this.tint, this.badge, composer, ComposeUtils.updateChangedFlags(18874369));
        return Unit.INSTANCE;
    }
}
