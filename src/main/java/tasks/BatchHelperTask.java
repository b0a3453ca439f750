/*
 * Deferred call that runs one of fourteen BatchHelper static methods on a single captured helper,
 * chosen by the $r8$classId fixed at construction, and returns that method's result.
 */
package tasks;

import com.moengage.core.internal.data.reports.BatchHelper;

import kotlin.jvm.functions.Function0;

public final class BatchHelperTask implements Function0 {
    public final int $r8$classId;
    public final BatchHelper f$0;

    public BatchHelperTask(BatchHelper batchHelper, int i) {
        this.$r8$classId = i;
        this.f$0 = batchHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 through 12 each select a single method, for example 7 runs a and 12 runs j; id 13
        // and any value outside 0 to 12, including negatives, fall through to o. Adding a case
        // therefore takes that id away from o.
        switch (this.$r8$classId) {
            case 0:
                return BatchHelper.g(this.f$0);
            case 1:
                return BatchHelper.r(this.f$0);
            case 2:
                return BatchHelper.c(this.f$0);
            case 3:
                return BatchHelper.n(this.f$0);
            case 4:
                return BatchHelper.f(this.f$0);
            case 5:
                return BatchHelper.i(this.f$0);
            case 6:
                return BatchHelper.p(this.f$0);
            case 7:
                return BatchHelper.a(this.f$0);
            case 8:
                return BatchHelper.k(this.f$0);
            case 9:
                return BatchHelper.l(this.f$0);
            case 10:
                return BatchHelper.h(this.f$0);
            case 11:
                return BatchHelper.m(this.f$0);
            case 12:
                return BatchHelper.j(this.f$0);
            default:
                return BatchHelper.o(this.f$0);
        }
    }
}
