/*
 * Gates analytics traffic through AnalyticsRules before it reaches the AppMeasurementSdk passed to
 * the constructor. logEvent forwards an event only when origin, event name and parameters all
 * pass, and registerListener creates at most one listener per origin, kept in a concurrent map.
 */
package analytics3;

import android.os.Bundle;

import analyticssupport.AnalyticsRules;
import analyticssupport.ClxListener;
import analyticssupport.FiamListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import handles.ListenerHandle;

import java.util.concurrent.ConcurrentHashMap;

import search.SearchAnalytics;

public final class AnalyticsBridge implements AnalyticsProvider {
    public static volatile AnalyticsBridge instance;
    public final AppMeasurementSdk appMeasurement;
    /**
     * Maps each origin string to its FiamListener or ClxListener; a present non-null entry makes
     * later registerListener calls for that origin return null.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsBridge(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.appMeasurement = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();

    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        if (AnalyticsRules.isOriginAllowed(str) && AnalyticsRules.isEventAllowed(bundle, str2) && AnalyticsRules.areParamsAllowed(bundle, str, str2)) {
            // The "_r" = 1 entry goes into the caller's own bundle, so it is still there after the
            // call returns.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);

            }
            this.appMeasurement.logEvent(str, str2, bundle);
        }
    }


    public final ListenerHandle registerListener(String str, SearchAnalytics appKeySearchListener) {
        Object listener;
        Preconditions.checkNotNull(appKeySearchListener);
        if (AnalyticsRules.isOriginAllowed(str)) {
            boolean isEmpty = str.isEmpty();
            ConcurrentHashMap concurrentHashMap = this.listeners;
            if (isEmpty || !concurrentHashMap.containsKey(str) || concurrentHashMap.get(str) == null) {
                boolean equals = "fiam".equals(str);
                AppMeasurementSdk appMeasurementSdk = this.appMeasurement;
                if (equals) {
                    listener = new FiamListener(appMeasurementSdk, appKeySearchListener);
                } else if ("clx".equals(str)) {
                    listener = new ClxListener(appMeasurementSdk, appKeySearchListener);
                } else {
                    // Origins other than "fiam" and "clx" get no listener, so an empty origin,
                    // which skips the duplicate check above, also ends with null.
                    listener = null;
                }
                if (listener != null) {
                    concurrentHashMap.put(str, listener);
                    return new ListenerHandle(20);
                }
            }
        }
        return null;
    }
}
