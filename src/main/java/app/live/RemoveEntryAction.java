/*
 * Callback that, when invoked, removes the captured ActiveEffect from the captured FaqPujaPayload
 * and returns Unit.
 */
package app.live;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.FaqPujaPayload;

public final class RemoveEntryAction implements Function0 {
    /**
     * Both branches of invoke perform the same removal, so classId does not change the outcome.
     */
    public final int classId;
    public final FaqPujaPayload collection;
    public final ActiveEffect entry;

    public RemoveEntryAction(FaqPujaPayload faqPujaPayload, ActiveEffect activeEffect, int i) {
        this.classId = i;
        this.collection = faqPujaPayload;
        this.entry = activeEffect;
    }

    /**
     * Each call repeats the removal with the same entry; what a repeated call does depends on
     * FaqPujaPayload.remove.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    this.collection.remove(this.entry);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.collection.remove(this.entry);
                    return Unit.INSTANCE;
                }
        }
    }
}
