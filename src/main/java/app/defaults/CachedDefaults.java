/*
 * Builds one Koin module when the class loads; its definitions come from a SwitchLambda
 * constructed with 12.
 */
package app.defaults;

import app.actions.SwitchLambda;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class CachedDefaults {
    public static final Module settings = ModuleDSLKt.module(false, (Function1) new SwitchLambda(12));
}
