/*
 * Holds a Koin module built once, at class load, with DispatchingLambda(26) as its declaration
 * function.
 */
package app.analytics7;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

import app.reels.ui.DispatchingLambda;

public abstract class ProviderHolder {
    public static final Module provider = ModuleDSLKt.module(false, (Function1) new DispatchingLambda(26));
}
