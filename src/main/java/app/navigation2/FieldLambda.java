/*
 * Replays one ElementViews.renderField call, with twelve captured arguments, as a function of a
 * composer and a change value. Unlike ChipLambda, ContentLambda and TextFieldLambda, it keeps no
 * defaults mask. renderField therefore receives only the composer and the adjusted changed flags
 * after the captured values.
 */
package app.navigation2;

import composables.ElementViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final f3.r_2 modifier;
    public final String hint;
    public final String value;
    public final boolean enabled;
    public final boolean readOnly;
    public final ContainerSize size;
    public final LanvomexContent item;
    public final boolean showIcon;
    public final boolean showDivider;
    public final k3.y_2 dialogState;
    public final int changed;

    public FieldLambda(String text, Function1 onValueChange, f3.r_2 modifier, String hint, String value, boolean enabled, boolean readOnly, ContainerSize size, LanvomexContent item, boolean showIcon, boolean showDivider, k3.y_2 dialogState, int changed) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.size = size;
        this.item = item;
        this.showIcon = showIcon;
        this.showDivider = showDivider;
        this.dialogState = dialogState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Number) changedArg).intValue();
        // The caller's change value is dropped, and only the stored changed with bit 0 set goes
        // through r2.i_2.N. For example, 0 becomes 1.
        int updatedChanged = r2.i_2.N(changed | 1);
        ElementViews.renderField(text, onValueChange, this.modifier, hint, value, enabled, readOnly, size, item, showIcon, showDivider, dialogState, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
