/*
 * Deferred call holding only a map. On invoke it routes the map by kind to a static method on
 * UserIdentityHandler (kinds 0 to 2), PushHelper (3), UtilsKt (4) or Notifier (any other kind),
 * and returns the result.
 */
package app.userattributes;

import com.moengage.campaigns.personalize.internal.UtilsKt;
import com.moengage.core.internal.data.userattributes.UserIdentityHandler;
import com.moengage.core.internal.notifier.Notifier;
import com.moengage.pushbase.internal.PushHelper;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Runs the map-only lambda selected by {@code kind}. */
public final class MapSupplier implements Function0<Object> {
    public final int kind;
    public final Map params;

    public MapSupplier(Map params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        // The same map reference is passed whichever branch runs, and nothing here copies or
        // checks it.
        return switch (kind) {
            case 0 -> UserIdentityHandler.y(params);
            case 1 -> UserIdentityHandler.z(params);
            case 2 -> UserIdentityHandler.x(params);
            case 3 -> PushHelper.q(params);
            case 4 -> UtilsKt.b(params);
            default -> Notifier.g(params);
        };
    }
}
