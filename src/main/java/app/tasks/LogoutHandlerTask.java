/*
 * Defers one of six LogoutHandler static calls as a Function0 returning the call's result; opcodes
 * 0 to 4 select c, e, f, b and g, and any other value selects d.
 */
package app.tasks;

import com.moengage.core.internal.LogoutHandler;

import kotlin.jvm.functions.Function0;

public final class LogoutHandlerTask implements Function0 { public final int opcode; public final LogoutHandler handler; public LogoutHandlerTask(LogoutHandler handler, int opcode) { this.opcode = opcode; this.handler = handler; } @Override public final Object invoke() { switch (this.opcode) { case 0: return LogoutHandler.c(this.handler); case 1: return LogoutHandler.e(this.handler); case 2: return LogoutHandler.f(this.handler); case 3: return LogoutHandler.b(this.handler); case 4: return LogoutHandler.g(this.handler); default: return LogoutHandler.d(this.handler); } } }
