/*
 * Callback that takes a Location, which may be null. When a location is present, it boxes the
 * latitude and longitude as Doubles and passes them to onLocation; otherwise it calls
 * onUnavailable. Either way it returns Unit. Both mode branches run identical steps, so mode makes
 * no observable difference here.
 */
package app.ui6;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationCallback implements Function1 {
    public final Function2 onLocation;
    public final Function0 onUnavailable;
    public final int mode;

    @Override
    public final Object invoke(Object location) {
        Location loc = (Location) location;
        switch (mode) {
            case 0:
                // Null is treated as having no fix: onUnavailable runs and onLocation is never
                // called for that invocation.
                if (loc != null) {
                    Double latitude = loc.getLatitude();
                    Double longitude = loc.getLongitude();
                    Function2 function2 = this.onLocation;
                    // Latitude goes first and longitude second; a callee that swaps them will
                    // misplace every point.
                    function2.invoke(latitude, longitude);
                }
                else {
                    Function0 function0 = this.onUnavailable;
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (loc != null) {
                    Double latitude2 = loc.getLatitude();
                    Double longitude2 = loc.getLongitude();
                    Function2 function2_2 = this.onLocation;
                    function2_2.invoke(latitude2, longitude2);
                }
                else {
                    Function0 function0_2 = this.onUnavailable;
                    function0_2.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * kind is stored as mode but does not change the outcome, because both branches match.
     */
    public LocationCallback(Function2 function2, Function0 function0, int kind) {
        this.mode = kind;
        this.onLocation = function2;
        this.onUnavailable = function0;
    }
}
