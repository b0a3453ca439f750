/*
 * Same shape as ProviderHolder, but declares its Koin module through DispatchingLambda(27), also
 * built once at class load.
 */
package app.analytics7;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

import app.reels.ui.DispatchingLambda;

public abstract class ProviderHolderB {
    public static final Module provider = ModuleDSLKt.module(false, (Function1) new DispatchingLambda(27));
}
