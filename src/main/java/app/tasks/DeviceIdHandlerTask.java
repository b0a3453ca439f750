/*
 * Defers one of six DeviceIdHandler static calls as a Function0 whose invoke returns the call's
 * result; opcodes 0 to 4 map to c, f, g, b and d, and any other value calls a.
 */
package app.tasks;

import com.moengage.core.internal.DeviceIdHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceIdHandlerTask implements Function0 { public final int opcode; public final DeviceIdHandler handler; public DeviceIdHandlerTask(DeviceIdHandler handler, int opcode) { this.opcode = opcode; this.handler = handler; } @Override public final Object invoke() { switch (this.opcode) { case 0: return DeviceIdHandler.c(this.handler); case 1: return DeviceIdHandler.f(this.handler); case 2: return DeviceIdHandler.g(this.handler); case 3: return DeviceIdHandler.b(this.handler); case 4: return DeviceIdHandler.d(this.handler); default: return DeviceIdHandler.a(this.handler); } } }
