/*
 * Two-argument callable that re-runs ScopeResolver.render with a fixed set of captured arguments:
 * selection state, modifier, content, item-click handler, flags and index. The first argument must
 * be an r2.o_2 composer; the second must be a Number and is unboxed without being used.
 */
package app.widgets;

import cards.ScopeResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewCardComposable implements Function2 {
    public final int kind;
    public final SelectionResult state;
    public final f3.r_2 modifier;
    public final Function2 content;
    public final Function1 onItemClick;
    public final int flags;
    public final int index;

    public ReviewCardComposable(SelectionResult selectionResult, f3.r_2 modifier, Function2 content, Function1 onItemClick, int flags, int index, int kind) {
        this.kind = kind;
        this.state = selectionResult;
        this.modifier = modifier;
        this.content = content;
        this.onItemClick = onItemClick;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                r2.o_2 composer = (r2.o_2) composerArg;
                ((Number) changedArg).intValue();
                ScopeResolver.render(this.state, this.modifier, this.content, this.onItemClick, composer, r2.i_2.N(this.flags | 1), this.index);
                return Unit.a;
            default:
                r2.o_2 otherComposer = (r2.o_2) composerArg;
                ((Number) changedArg).intValue();
                ScopeResolver.render(this.state, this.modifier, this.content, this.onItemClick, otherComposer, r2.i_2.N(this.flags | 1), this.index);
                return Unit.a;
        }
    }
}
