/*
 * Pairs an Evaluator with an index in a Kotlin Function0, so that one of two Evaluator static
 * helpers can be run later.
 */
package richpush;

import com.moengage.richnotification.internal.Evaluator;

import kotlin.jvm.functions.Function0;

public final class EvaluatorCallback implements Function0 {
    public final Evaluator evaluator;
    public final int index;

    public EvaluatorCallback(Evaluator evaluator, int i) {
        this.index = i;
        this.evaluator = evaluator;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls a; any other value calls b.
        switch (this.index) {
            case 0:
                return Evaluator.a(this.evaluator);
            default:
                return Evaluator.b(this.evaluator);
        }
    }
}
