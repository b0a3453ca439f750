/*
 * Defers a yes/no branch. When run, it calls onYes with no argument if the captured condition was
 * true; otherwise it hands the captured Reel to onNo.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.reels.Reel;

public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 onYes;
    public final Function1 onNo;
    public final Reel payload;

    public ConditionalAction(boolean condition, Function0 function0, Function1 function1, Reel reel) {
        this.condition = condition;
        this.onYes = function0;
        this.onNo = function1;
        this.payload = reel;
    }

    @Override
    public final Object invoke() {
        // condition is fixed at construction, so later changes to the value it came from do not
        // change which branch runs.
        if (condition) {
            this.onYes.invoke();
        } else {
            this.onNo.invoke(this.payload);
        }

        return Unit.INSTANCE;
    }
}
