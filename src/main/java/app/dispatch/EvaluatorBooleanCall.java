/*
 * Bundles an Evaluator, a boolean and an id into a no-argument function. Its invoke passes the
 * evaluator and the flag to Evaluator.b when the id is 0, or to Evaluator.c for any other id, and
 * returns the result.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.Evaluator;

import kotlin.jvm.functions.Function0;

// Calls one of the evaluator's accessors with a flag, chosen by id.
public final class EvaluatorBooleanCall implements Function0 {
    public final int id;
    public final Evaluator evaluator;
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        boolean z = this.flag;
        Evaluator evaluator = this.evaluator;
        switch (i) {
            case 0:
                return Evaluator.b(evaluator, z);
            default:
                return Evaluator.c(evaluator, z);
        }
    }

    public EvaluatorBooleanCall(Evaluator evaluator, boolean z, int i) {
        this.id = i;
        this.evaluator = evaluator;
        this.flag = z;
    }
}
