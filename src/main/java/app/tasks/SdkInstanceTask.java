/*
 * Holds an SdkInstance and, when invoked as a Function0, hands it to a static method of one of
 * three classes and returns the result: opcode 0 uses SdkInstanceManager.e, 1 uses UtilsKt.L, any
 * other value uses ReportsManager.o.
 */
package app.tasks;

import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.data.reports.ReportsManager;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inapp.internal.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class SdkInstanceTask implements Function0 { public final int opcode; public final SdkInstance instance; public SdkInstanceTask(SdkInstance instance, int opcode) { this.opcode = opcode; this.instance = instance; } @Override public final Object invoke() { switch (this.opcode) { case 0: return SdkInstanceManager.e(this.instance); case 1: return UtilsKt.L(this.instance); default: return ReportsManager.o(this.instance); } } }
