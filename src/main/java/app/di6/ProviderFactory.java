package app.di6;

import com.fennevia.service.PushNotificationService;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.slf4j.helpers.q_2;

import payment.flow.FcmTokenHandler;

import analytics4.AnalyticsTracker;

/**
 * One class serves three lazy lookups; each call resolves again, so any caching depends on the
 * container.
 */
public final class ProviderFactory implements Function0 {

    public final PushNotificationService service;

    @Override
    public final Object invoke() {
        switch (this.index) {
            // The index picks the type to resolve: 0 gives a List, 1 an FcmTokenHandler, and any
            // other value an AnalyticsTracker.
            case 0:
                return q_2.v(this.service).b(Reflection.getOrCreateKotlinClass(List.class), null);
            case 1:
                return q_2.v(this.service).b(Reflection.getOrCreateKotlinClass(FcmTokenHandler.class), null);
            default:
                return q_2.v(this.service).b(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null);
        }

    }

    public ProviderFactory(PushNotificationService service, int index) {
        this.index = index;
        this.service = service;
    }

    public final int index;
}
