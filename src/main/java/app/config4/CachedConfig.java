/*
 * Holds one Koin module built at class load, with createdAtStart false and a LambdaSwitch made
 * with 23 as its declaration block.
 */
package app.config4;

import app.lambdas.LambdaSwitch;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

public abstract class CachedConfig {
   public static final Module cache = ModuleDSLKt.module(false, (Function1) new LambdaSwitch(23));
}
