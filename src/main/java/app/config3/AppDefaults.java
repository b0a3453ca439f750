/*
 * Builds a Koin module once at class load, configured by LambdaDispatcher with argument 5.
 */
package app.config3;

import app.dispatch6.LambdaDispatcher;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppDefaults {
    public static final Module DEFAULT_STATE = ModuleDSLKt.module(false, (Function1) new LambdaDispatcher(5));
}
