/*
 * Flow collector for AnalyticsReporter that handles one of two streams, chosen by kind: kind 0
 * hands each emitted map to sendExperiments, while any other kind treats values as a member status
 * string and writes it to the tracker as both a global and a user property.
 */
package app.analytics7;

import com.a4b.cam.constants.SuperProperty;
import com.a4b.cam.constants.UserProperty;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MapEmitter implements FlowCollector {
    public final int kind;
    public final AnalyticsReporter reporter;

    public MapEmitter(AnalyticsReporter analyticsReporter, int i) {
        this.kind = i;
        this.reporter = analyticsReporter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                this.reporter.sendExperiments(map);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // A null status is skipped, so the tracker's properties stay as they were for that
                // emission.
                if (str == null) {
                    return Unit.INSTANCE;
                }
                AnalyticsReporter analyticsReporter = this.reporter;
                analyticsReporter.getTracker().setGlobalProperties(MapsKt.mapOf(new Pair(SuperProperty.MEMBER_STATUS, str)));
                analyticsReporter.getTracker().setUserAndJsonProperties(MapsKt.mapOf(new Pair(UserProperty.MEMBER_STATUS, str)));
                return Unit.INSTANCE;
        }
    }
}
