/*
 * Adapts a ComplianceHelper to a Kotlin Function0, so a caller can run one of twelve
 * ComplianceHelper static calls later and get its result back from invoke.
 */
package app.tasks;

import com.moengage.core.internal.ComplianceHelper;

import kotlin.jvm.functions.Function0;

/**
 * Opcodes 0 through 10 each select their own call; any other value, such as 11 or -1, reaches the
 * default and calls b, and invoke returns whatever the chosen call returns.
 */
public final class ComplianceHelperTask implements Function0 { public final int opcode; public final ComplianceHelper helper; public ComplianceHelperTask(ComplianceHelper helper, int opcode) { this.opcode = opcode; this.helper = helper; } @Override public final Object invoke() { switch (this.opcode) { case 0: return ComplianceHelper.r(this.helper); case 1: return ComplianceHelper.q(this.helper); case 2: return ComplianceHelper.e(this.helper); case 3: return ComplianceHelper.s(this.helper); case 4: return ComplianceHelper.k(this.helper); case 5: return ComplianceHelper.x(this.helper); case 6: return ComplianceHelper.f(this.helper); case 7: return ComplianceHelper.w(this.helper); case 8: return ComplianceHelper.u(this.helper); case 9: return ComplianceHelper.j(this.helper); case 10: return ComplianceHelper.v(this.helper); default: return ComplianceHelper.b(this.helper); } } }
