/*
 * Copies the current float value of an Animatable into a PendingTask, then runs the owner's
 * callback, as a Kotlin Function1 returning Unit.
 */
package lazy.layout;

import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tasks.PendingTask;

public final class FloatValueCallback implements Function1 {
    public final int kind;
    public final PendingTask task;
    public final FailureLambda owner;

    public FloatValueCallback(final PendingTask pendingTask, final FailureLambda failureLambda, final int kind) {
        this.kind = kind;
        this.task = pendingTask;
        this.owner = failureLambda;
    }

    @Override
    public final Object invoke(final Object o) {
        // Both branches do identical work, so kind never changes the outcome.
        switch(this.kind) {
            default: {
                final Animatable animatable = (Animatable)o;
                // The argument must be an Animatable holding a Number, or the casts throw
                // ClassCastException. The value is stored before the callback runs, so the
                // callback sees the updated task.
                this.task.setValue(((Number)animatable.getValue()).floatValue());
                this.owner.callback.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                final Animatable animatable2 = (Animatable)o;
                this.task.setValue(((Number)animatable2.getValue()).floatValue());
                this.owner.callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
