/*
 * Builds one static Koin module when the class loads, with its definitions supplied by a
 * DispatchFunction1 created with code 7.
 */
package app.state2;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

import app.mandir.DispatchFunction1;

public abstract class FlowHolder {

    public static final Module sharedFlow = ModuleDSLKt.module(false, (Function1) new DispatchFunction1(7));

}
