/*
 * Zero-argument function that returns one dependency per call, picked by the id fixed at
 * construction. Each branch passes the Kotlin class of the chosen type, with null, to
 * q_2.v(application).b and returns its result unchanged. Nothing is kept between calls, so every
 * invoke repeats the lookup.
 */
package app.lifecycle2;

import com.fennevia.MainApplication;
import com.fennevia.common.navigation.DeeplinkHandler;
import com.fennevia.common.navigation.SessionTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import analytics4.CamAnalyticsTracker;

import app.analytics7.AnalyticsReporter;

import app.flow3.DeeplinkLandingService;

import app.preferences.AppPreferences;
import app.preferences.TokenManager;

import notification.NotificationChannels;

import org.slf4j.helpers.q_2;

import speedtest.SpeedTestManager;

public final class ServiceResolverFactory implements Function0 {
    public final int id;
    public final MainApplication application;

    public ServiceResolverFactory(MainApplication mainApplication, int i) {
        this.id = i;
        this.application = mainApplication;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainApplication mainApplication = this.application;
        // Mapping: 0 DeeplinkLandingService, 1 and 7 CamAnalyticsTracker, 2 NotificationChannels,
        // 3 SpeedTestManager, 4 TokenManager, 5 DeeplinkHandler, 6 SessionTimer, 8 AppPreferences.
        // Every other id, including negative ids and ids above 8, gets AnalyticsReporter.
        switch (this.id) {
            case 0:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(DeeplinkLandingService.class), null);
            case 1:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(CamAnalyticsTracker.class), null);
            case 2:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(NotificationChannels.class), null);
            case 3:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(SpeedTestManager.class), null);
            case 4:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(TokenManager.class), null);
            case 5:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(DeeplinkHandler.class), null);
            case 6:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(SessionTimer.class), null);
            case 7:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(CamAnalyticsTracker.class), null);
            case 8:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
            default:
                return q_2.v(mainApplication).b(Reflection.getOrCreateKotlinClass(AnalyticsReporter.class), null);
        }
    }
}
