/*
 * Defers one of two ComplianceHelper calls as a Function0, passing the helper and the boolean
 * captured at construction; opcode 0 calls d and any other opcode calls o.
 */
package app.tasks;

import com.moengage.core.internal.ComplianceHelper;

import kotlin.jvm.functions.Function0;

public final class ComplianceResultTask implements Function0 { public final boolean enabled; public final int opcode; public final ComplianceHelper helper; public ComplianceResultTask(ComplianceHelper helper, boolean enabled, int opcode) { this.opcode = opcode; this.helper = helper; this.enabled = enabled; } @Override public final Object invoke() { switch (this.opcode) { case 0: return ComplianceHelper.d(this.helper, this.enabled); default: return ComplianceHelper.o(this.helper, this.enabled); } } }
