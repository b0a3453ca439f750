/*
 * Holds one Koin module, built once when the class loads by passing false and a SwitchFunction(10)
 * definition block to module.
 */
package app.shared2;

import app.dralarix.SwitchFunction;
import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public abstract class SharedStates {

    public static final Module moduleBuilder = ModuleDSLKt.module(false, (Function1) new SwitchFunction(10));
}
