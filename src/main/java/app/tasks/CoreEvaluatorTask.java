/*
 * Defers one of two CoreEvaluator static calls as a Kotlin Function0 and returns its result from
 * invoke; opcode 0 calls a, any other opcode calls c.
 */
package app.tasks;

import com.moengage.core.internal.CoreEvaluator;

import kotlin.jvm.functions.Function0;

public final class CoreEvaluatorTask implements Function0 { public final int opcode; public final CoreEvaluator evaluator; public CoreEvaluatorTask(CoreEvaluator evaluator, int opcode) { this.opcode = opcode; this.evaluator = evaluator; } @Override public final Object invoke() { switch (this.opcode) { case 0: return CoreEvaluator.a(this.evaluator); default: return CoreEvaluator.c(this.evaluator); } } }
