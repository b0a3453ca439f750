/*
 * Float mapper whose behaviour is chosen by kind. Kind 0 clamps an anchored offset and reports how
 * much of the delta was used; any other kind scrolls a CardListPayload.
 */
package app.gesture2;

import app.coroutine.state.CancelledException;

public final class MappedFloat implements ScopeWrapper {
    public final int kind;
    public final Object owner;
    public final Object source;

    public MappedFloat(int i, Object owner, Object source) {
        this.kind = i;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final float map(float value) {
        switch (this.kind) {
            case 0: {
                AnchorScope scope = (AnchorScope) this.owner;
                float after = scope.anchoredState.coerceOffset(value);
                // The consumed amount is measured against offsetState before source receives the
                // new offset; if coerceOffset gives 20 while offsetState holds 10, the method
                // returns 10.
                float consumed = after - scope.anchoredState.offsetState.floatValue();
                ChoiceTextPayload.updateOffset((ChoiceTextPayload) this.source, after);
                return consumed;
            }
            default: {
                CardListPayload logic = (CardListPayload) this.owner;
                // A zero value skips the canScroll check; a nonzero value throws
                // CancelledException when canScroll returns false.
                if (Math.abs(value) != 0.0f && !(Boolean) logic.canScroll.invoke()) {
                    throw new CancelledException("The fling animation was cancelled", 1);
                }
                // The value is reversed if needed, turned into an offset, scrolled with argument
                // 2, then reversed back and returned as a float.
                return logic.toFloat(logic.reverseOffsetIfNeeded(
                        ((StoreCardWidgetSerializer) this.source).scrollBy(2, logic.toOffset(logic.reverseIfNeeded(value)))));
            }
        }
    }
}
