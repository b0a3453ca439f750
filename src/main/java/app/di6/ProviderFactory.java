/*
 * Lazily resolves one of three dependencies from the Koin scope attached to a push notification
 * service. The index fixed at construction picks which type invoke asks the scope for, and each
 * call repeats the lookup.
 */
package app.di6;

import com.fennevia.service.PushNotificationService;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import payment.flow.FcmTokenHandler;

import analytics4.AnalyticsTracker;

public final class ProviderFactory implements Function0 {

    public final PushNotificationService service;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The lookup key is the raw List class, so the element type plays no part in which
                // definition is found.
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(List.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(FcmTokenHandler.class), null, null);
            // Any index other than 0 or 1 falls through here, so index 2 and index -1 both resolve
            // the analytics tracker.
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        }

    }

    public ProviderFactory(PushNotificationService service, int index) {
        this.index = index;
        this.service = service;
    }

    public final int index;
}
