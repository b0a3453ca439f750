/*
 * Deferred call that runs one of two ReportsHandler static methods on a captured handler and
 * report-add response, chosen by the $r8$classId given at construction.
 */
package tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.model.network.ReportAddResponse;

import kotlin.jvm.functions.Function0;

public final class ReportAddResponseTask implements Function0 {
    public final int $r8$classId;
    public final ReportAddResponse f$1;
    public final ReportsHandler f$0;

    public ReportAddResponseTask(ReportsHandler reportsHandler, ReportAddResponse reportAddResponse, int i) {
        this.$r8$classId = i;
        this.f$0 = reportsHandler;
        this.f$1 = reportAddResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 reaches s; any other value, for example 1, runs j, passing f$0 then f$1.
        switch (this.$r8$classId) {
            case 0:
                return ReportsHandler.s(this.f$0, this.f$1);
            default:
                return ReportsHandler.j(this.f$0, this.f$1);
        }
    }
}
