/*
 * Bundles an Evaluator with an id into a no-argument function; invoke hands the evaluator to the
 * static Evaluator method that the id selects and returns its result.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.Evaluator;

import kotlin.jvm.functions.Function0;

// Calls one of the evaluator's accessors, chosen by id.
public final class EvaluatorCall implements Function0 {
    public final int id;
    public final Evaluator evaluator;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Evaluator evaluator = this.evaluator;
        switch (i) {
            case 0:
                return Evaluator.a(evaluator);
            case 1:
                return Evaluator.f(evaluator);
            case 2:
                return Evaluator.g(evaluator);
            case 3:
                return Evaluator.e(evaluator);
            case 4:
                return Evaluator.j(evaluator);
            // Ids 0 to 4 each have their own case; any other value, for example 5 or -1, calls i.
            default:
                return Evaluator.i(evaluator);
        }
    }

    public EvaluatorCall(Evaluator evaluator, int i) {
        this.id = i;
        this.evaluator = evaluator;
    }
}
