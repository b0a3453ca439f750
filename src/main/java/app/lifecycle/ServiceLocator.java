/*
 * Resolves one service per instance: kind selects which class is looked up through
 * q_2.v(activity).b, with a null second argument. Kinds 0 to 7 map, in order, to DeeplinkHandler,
 * SessionTimer, CamAnalyticsTracker, PaymentManager, LanguageManager, AppPreferences,
 * AttributionReporter and AnalyticsReporter.
 */
package app.lifecycle;

import analytics4.CamAnalyticsTracker;

import app.analytics7.AnalyticsReporter;
import app.analytics7.AttributionReporter;
import app.installedapps.InstalledAppsTracker;
import app.language.LanguageManager;
import app.preferences.AppPreferences;

import com.fennevia.common.navigation.DeeplinkHandler;
import com.fennevia.common.navigation.SessionTimer;
import com.fennevia.features.payment.PaymentManager;
import com.fennevia.v2.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.slf4j.helpers.q_2;

public final class ServiceLocator implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ServiceLocator(MainActivity mainActivity, int n) {
        this.kind = n;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Each case passes the Kotlin class object for its service from Reflection. The result
        // comes back as Object, so callers must cast it to the expected type.
        switch (this.kind) {
            case 0: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(DeeplinkHandler.class), null);
            }
            case 1: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(SessionTimer.class), null);
            }
            case 2: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(CamAnalyticsTracker.class), null);
            }
            case 3: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(PaymentManager.class), null);
            }
            case 4: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(LanguageManager.class), null);
            }
            case 5: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
            }
            case 6: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(AttributionReporter.class), null);
            }
            case 7: {
                return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(AnalyticsReporter.class), null);
            }
        }
        // Any kind outside 0 to 7, such as 8 or -1, falls through the switch and resolves
        // InstalledAppsTracker.
        return q_2.v(this.activity).b(Reflection.getOrCreateKotlinClass(InstalledAppsTracker.class), null);
    }
}
