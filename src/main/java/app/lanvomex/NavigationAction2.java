/*
 * Holds navigation handlers that share one NavController and one boolean MutableState. Variants 0
 * to 2 set the state to false and then open city search, location search or profile editing. Any
 * other value checks the contacts permission, then either opens the referral contacts screen or
 * sets the state to true.
 */
package app.lanvomex;

import androidx.core.content.ContextCompat;

import android.app.Application;
import android.content.pm.PackageManager;
import app.navigation.LocationSearchNavigationKt;
import com.fennevia.common.navigation.Screen;

import androidx.navigation.NavController;
import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class NavigationAction2 implements Function0 {

    public final int $variant;
    public final MutableState val$visible$delegate;
    public final NavController val$navigator;

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                // The state is cleared before navigate is called, so it is already false when the
                // destination opens.
                val$visible$delegate.setValue(Boolean.FALSE);
                val$navigator.navigate(Screen.CitySearch.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                val$visible$delegate.setValue(Boolean.FALSE);
                // Goes through navigateToLocationSearch rather than passing a Screen object
                // directly.
                LocationSearchNavigationKt.navigateToLocationSearch(val$navigator);
                return Unit.INSTANCE;

            case 2:
                val$visible$delegate.setValue(Boolean.FALSE);
                val$navigator.navigate(Screen.EditProfile.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;

            default:
                // Opens the referral contacts only once the contacts permission is granted
                Application application = AppHelpers.application;
                // With no application instance or with the permission denied, this flips the flag
                // to true instead of navigating.
                if (application == null || ContextCompat.checkSelfPermission(application, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED)
                    val$visible$delegate.setValue(Boolean.TRUE);
                else
                    val$navigator.navigate(Screen.ReferralContacts.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The two-argument constructor always builds variant 2, the edit-profile action.
     */
    public NavigationAction2(NavController navigator, MutableState mutablestate2) {
        $variant = 2;
        val$visible$delegate = mutablestate2;
        val$navigator = navigator;
    }

    /**
     * Assigns the same fields as the other constructor in a different order, which changes nothing
     * because each field is set independently.
     */
    public NavigationAction2(NavController navigator, MutableState mutablestate2, int i) {
        $variant = i;
        val$navigator = navigator;
        val$visible$delegate = mutablestate2;
    }
}
