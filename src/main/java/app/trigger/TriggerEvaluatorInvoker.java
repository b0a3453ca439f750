/*
 * Defers a call on a TriggerEvaluatorRepository until invoke runs. Id 0 calls a with the stored
 * repository and returns its result.
 */
package app.trigger;

import com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository;

import kotlin.jvm.functions.Function0;

public final class TriggerEvaluatorInvoker
        implements Function0 {
    public final int id;
    public final TriggerEvaluatorRepository repository;

    public TriggerEvaluatorInvoker(
            TriggerEvaluatorRepository triggerEvaluatorRepository,
            int n) {
        this.id = n;
        this.repository = triggerEvaluatorRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return TriggerEvaluatorRepository.a(this.repository);
            }
            default:
        }
        // Every id other than 0, including negatives, calls d, so the wrapper never fails on an
        // unknown id.
        return TriggerEvaluatorRepository.d(this.repository);
    }
}
