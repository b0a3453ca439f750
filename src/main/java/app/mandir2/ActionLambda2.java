/*
 * Wraps a one-argument callback and a CtaComponent as a no-argument function: invoking it passes
 * the stored component to the callback and returns Unit.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.navigation2.CtaComponent;

public final class ActionLambda2 implements Function0 {
    public final int classId;
    public final Function1 action;
    public final CtaComponent style;

    public ActionLambda2(Function1 function1, CtaComponent ctaComponent, int i) {
        this.classId = i;
        this.action = function1;
        this.style = ctaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 call action directly. Only the default branch checks action for null
        // first, so a null action is simply skipped there.
        switch (this.classId) {
            case 0:
                this.action.invoke(this.style);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.style);
                return Unit.INSTANCE;
            default:
                Function1 function1 = this.action;
                if (function1 != null) {
                    function1.invoke(this.style);
                }
                return Unit.INSTANCE;
        }
    }
}
