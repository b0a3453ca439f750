/*
 * Holds an IntegrationPartner and, when invoked as a Function0, passes it to one of three
 * SdkInstanceManager static methods and returns the result: 0 calls d, 1 calls b, anything else
 * calls h.
 */
package app.tasks;

import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.model.IntegrationPartner;

import kotlin.jvm.functions.Function0;

public final class IntegrationPartnerTask implements Function0 { public final int opcode; public final IntegrationPartner partner; public IntegrationPartnerTask(IntegrationPartner partner, int opcode) { this.opcode = opcode; this.partner = partner; } @Override public final Object invoke() { switch (this.opcode) { case 0: return SdkInstanceManager.d(this.partner); case 1: return SdkInstanceManager.b(this.partner); default: return SdkInstanceManager.h(this.partner); } } }
