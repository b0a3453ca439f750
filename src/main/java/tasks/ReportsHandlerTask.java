/*
 * Deferred call that runs one of thirteen ReportsHandler static methods on a single captured
 * handler, chosen by the $r8$classId fixed at construction, and returns that method's result.
 */
package tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;

import kotlin.jvm.functions.Function0;

public final class ReportsHandlerTask implements Function0 {
    public final int $r8$classId;
    public final ReportsHandler f$0;

    public ReportsHandlerTask(ReportsHandler reportsHandler, int i) {
        this.$r8$classId = i;
        this.f$0 = reportsHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 through 11 each select a single method, for example 2 runs x and 9 runs t; id 12
        // and any value outside 0 to 11, including negatives, fall through to u. A new case would
        // take its id away from u.
        switch (this.$r8$classId) {
            case 0:
                return ReportsHandler.m(this.f$0);
            case 1:
                return ReportsHandler.i(this.f$0);
            case 2:
                return ReportsHandler.x(this.f$0);
            case 3:
                return ReportsHandler.r(this.f$0);
            case 4:
                return ReportsHandler.p(this.f$0);
            case 5:
                return ReportsHandler.g(this.f$0);
            case 6:
                return ReportsHandler.h(this.f$0);
            case 7:
                return ReportsHandler.n(this.f$0);
            case 8:
                return ReportsHandler.l(this.f$0);
            case 9:
                return ReportsHandler.t(this.f$0);
            case 10:
                return ReportsHandler.e(this.f$0);
            case 11:
                return ReportsHandler.w(this.f$0);
            default:
                return ReportsHandler.u(this.f$0);
        }
    }
}
