/*
 * Applies edge-to-edge window styling to the captured activity when its disposable effect is
 * disposed. dispose first calls EdgeToEdgeSetup.enable with a status and a navigation BarStyle. It
 * then turns off navigation bar contrast enforcement where the platform supports it. Last, it
 * picks a bars controller by SDK level and sets light bars, so that setting is applied after
 * enable.
 */
package app.components;

import activitycompat.BarStyle;
import activitycompat.EdgeToEdgeSetup;
import activitycompat.SectionData;
import android.os.Build;
import android.view.Window;
import androidx.compose.runtime.DisposableEffectResult;
import providers.ProviderMap;
import app.billing.details.ThemeQueryFunction;
import viewcompat.BarsControllerApi26;
import viewcompat.BarsControllerApi30;
import viewcompat.BarsControllerApi35;
import viewcompat.BarsControllerBase;
import viewcompat.SoftKeyboardController;

public final class EdgeToEdgeDisposable implements DisposableEffectResult {
    public final SectionData activity;

    public EdgeToEdgeDisposable(final SectionData activity) {
        this.activity = activity;
    }

    @Override
    public final void dispose() {
        final BarStyle statusStyle = ProviderMap.createBarStyle(0, 0);
        final BarStyle navigationStyle = new BarStyle(-1559, -1559, 1, new ThemeQueryFunction(29));
        final SectionData activity = this.activity;
        EdgeToEdgeSetup.enable(activity, statusStyle, navigationStyle);
        // setNavigationBarContrastEnforced exists only from API 29, so older devices skip this
        // call.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.getWindow().setNavigationBarContrastEnforced(false);
        }
        final Window window = activity.getWindow();
        final SoftKeyboardController keyboardController = new SoftKeyboardController(activity.getWindow().getDecorView());
        // The levels are checked from the highest down. API 35 and up gets BarsControllerApi35, 30
        // to 34 gets BarsControllerApi30, 26 to 29 gets BarsControllerApi26, and anything lower
        // gets BarsControllerBase; for example, API 31 picks BarsControllerApi30.
        final int sdk_INT = Build.VERSION.SDK_INT;
        (sdk_INT >= 35 ? new BarsControllerApi35(window, keyboardController)
                : sdk_INT >= 30 ? new BarsControllerApi30(window, keyboardController)
                : sdk_INT >= 26 ? new BarsControllerApi26(window, keyboardController)
                : new BarsControllerBase(window, keyboardController))
                .setLightBars(true);
    }
}
