/*
 * Holds a Koin module, created once at class initialization, with createdAtStart false and
 * definitions supplied by NavigationCallbacks(16).
 */
package app.nav;

import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

import com.fennevia.common.navigation.NavigationCallbacks;

public abstract class NavigationHolder {
    public static final Module navigationGraph = ModuleDSLKt.module(false, (Function1) new NavigationCallbacks(16));
}
