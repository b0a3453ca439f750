/*
 * Exposes a Koin module, built once at class load, whose definitions SetupLambda(8) declares.
 */
package app.util3;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

import app.puja2.SetupLambda;

import org.koin.core.module.Module;

public abstract class CacheHolder {
    public static final Module cache = ModuleDSLKt.module(false, (Function1) new SetupLambda(8));
}
