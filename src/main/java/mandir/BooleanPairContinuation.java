/*
 * Suspend lambda that takes a Boolean and a BannerPayload and returns them as a kotlin Pair.
 * invoke creates a fresh instance with the same case index, copies the two arguments into its
 * fields and runs its body straight away with Unit. Both case indexes behave identically, and the
 * body never suspends.
 */
package mandir;

import app.puja.common.PujaUiUtils;

import app.task2.BannerPayload;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.functions.ActionCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BooleanPairContinuation extends SuspendLambda implements ActionCallback {
	public boolean flag;
	public BannerPayload state;
	public final int caseIndex;

	/**
	 * Arity counts the values invoke receives, and both call sites pass 3.
	 */
	public BooleanPairContinuation(int arity, int caseIndex, Continuation continuation) {
		super(arity, continuation);
		this.caseIndex = caseIndex;
	}

	@Override
	public final Object invoke(Object flagArg, Object stateArg, Object continuationArg) {
		int caseIndex = this.caseIndex;
		boolean flag = ((Boolean) flagArg).booleanValue();
		BannerPayload state = (BannerPayload) stateArg;
		Continuation continuation = (Continuation) continuationArg;
		switch (caseIndex) {
			case 0: {
				// A new instance per call keeps each call's flag and state in its own object, so
				// this receiver's fields are never overwritten.
				BooleanPairContinuation lambda = new BooleanPairContinuation(3, 0, continuation);
				lambda.flag = flag;
				lambda.state = state;
				return lambda.invokeSuspend(Unit.INSTANCE);
			}
			default: {
				BooleanPairContinuation lambda = new BooleanPairContinuation(3, 1, continuation);
				lambda.flag = flag;
				lambda.state = state;
				return lambda.invokeSuspend(Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (caseIndex) {
			case 0: {
				boolean flag = this.flag;
				BannerPayload state = this.state;
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				// The resume value passes through PujaUiUtils.throwIfFailed before the pair is
				// built, and the Boolean is boxed for Pair.
				PujaUiUtils.throwIfFailed(obj);
				Boolean flagValue = flag;
				return new Pair(flagValue, state);
			}
			default: {
				boolean flag = this.flag;
				BannerPayload state = this.state;
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				PujaUiUtils.throwIfFailed(obj);
				Boolean flagValue = flag;
				return new Pair(flagValue, state);
			}
		}
	}
}
