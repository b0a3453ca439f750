/*
 * Runnable that starts a report sync for a captured handler, context and trigger point. The
 * $r8$classId picks whether ReportsHandler.d or ReportsManager.z receives the three values, and
 * nothing is returned.
 */
package tasks;

import android.content.Context;

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint;
import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.data.reports.ReportsManager;

public final class ReportSyncRunnable implements Runnable {
    public final int $r8$classId;
    public final Context f$0;
    public final ReportSyncTriggerPoint f$1;
    public final ReportsHandler f$2;

    public ReportSyncRunnable(ReportsHandler reportsHandler, Context context, ReportSyncTriggerPoint reportSyncTriggerPoint, int i) {
        // The handler arrives first but is stored in f$2, while the context and trigger point go
        // to f$0 and f$1, so the field numbers do not follow the parameter order.
        this.$r8$classId = i;
        this.f$2 = reportsHandler;
        this.f$0 = context;
        this.f$1 = reportSyncTriggerPoint;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches pass the same three values in the order handler, context, trigger point.
        // Only id 0 calls ReportsHandler.d; any other value, such as 1, calls ReportsManager.z.
        switch (this.$r8$classId) {
            case 0:
                ReportsHandler reportsHandler = this.f$2;
                Context context = this.f$0;
                ReportSyncTriggerPoint reportSyncTriggerPoint = this.f$1;
                ReportsHandler.d(reportsHandler, context, reportSyncTriggerPoint);
                return;
            default:
                ReportsHandler reportsHandler2 = this.f$2;
                Context context2 = this.f$0;
                ReportSyncTriggerPoint reportSyncTriggerPoint2 = this.f$1;
                ReportsManager.z(reportsHandler2, context2, reportSyncTriggerPoint2);
                return;
        }
    }
}
