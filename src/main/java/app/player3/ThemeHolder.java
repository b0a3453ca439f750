/*
 * Holds one Koin module built once at class load, with its definitions supplied by
 * SwitchActionLambda(0) and createdAtStart set to false.
 */
package app.player3;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public abstract class ThemeHolder {

    public static final Module theme = ModuleDSLKt.module(false, (Function1) new SwitchActionLambda(0));
}
