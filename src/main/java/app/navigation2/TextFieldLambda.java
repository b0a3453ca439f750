/*
 * Stores the arguments of one TextViews.StyledText call and replays them when invoked with a
 * composer and a change value. It carries two flag words plus a defaults mask, and passes all
 * three after the composer. The caller's change value must be a Number but is otherwise ignored.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import typography.TextViews;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final r4.h annotations;
    public final Function1 onClick;
    public final f3.r_2 modifier;
    public final long color;
    public final c5.k_2 keyboardOptions;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int alignment;
    public final c5.l_2 textDefaults;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldLambda(String text, r4.h annotations, Function1 onClick, f3.r_2 modifier, long color, c5.k_2 keyboardOptions, int maxLines, boolean singleLine, int minLines, int alignment, c5.l_2 textDefaults, int changed, int changed1, int defaults) {
        this.text = text;
        this.annotations = annotations;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.keyboardOptions = keyboardOptions;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.alignment = alignment;
        this.textDefaults = textDefaults;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Number) changedArg).intValue();
        // Only the first flag word gets bit 0. For example, changed 4 becomes 5 before r2.i_2.N,
        // while a changed1 of 4 stays 4.
        int updatedChanged = r2.i_2.N(changed | 1);
        int updatedChanged1 = r2.i_2.N(changed1);
        TextViews.StyledText(text, annotations, onClick, modifier, color, keyboardOptions, maxLines, singleLine, minLines, alignment, textDefaults, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
