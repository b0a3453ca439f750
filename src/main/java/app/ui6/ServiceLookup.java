/*
 * Each invoke resolves one dependency from the root scope of the current DI container. Variant 0
 * returns a Context, 1 returns a TabsService, and any other value returns a Navigator.
 */
package app.ui6;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import com.fennevia.common.navigation.Navigator;

import broadcast.ServiceAccess;
import di.scope.ScopeRegistry;

public final class ServiceLookup implements Function0 {
    public final int variant;

    public ServiceLookup(ServiceAccess access, int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // A fresh lookup runs on every call. ContextProvider wraps variant 0 in a lazy so
                // the lookup runs only once there.
                return ((ScopeRegistry) ServiceAccess.currentContainer().registry).rootScope
                        .resolve(Reflection.getOrCreateKotlinClass(Context.class), null);
            case 1:
                return ((ScopeRegistry) ServiceAccess.currentContainer().registry).rootScope
                        .resolve(Reflection.getOrCreateKotlinClass(TabsService.class), null);
            default:
                return ((ScopeRegistry) ServiceAccess.currentContainer().registry).rootScope
                        .resolve(Reflection.getOrCreateKotlinClass(Navigator.class), null);
        }
    }
}
