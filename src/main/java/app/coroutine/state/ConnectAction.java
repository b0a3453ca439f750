/*
 * A two-case suspend lambda that records enter and exit interactions on a shared SelectionBase.
 * Case 0 creates an EnterInteraction and case 1 turns the pending one into an ExitInteraction.
 * Both cases read and write owner.enterInteraction, so case 0 does nothing while an enter is
 * pending and case 1 does nothing when none is pending. Emitting to the owner's interactionSource
 * is launched as a separate coroutine in the owner's scope, so the field changes immediately even
 * though the emit may run later.
 */
package app.coroutine.state;

import app.puja.common.PujaUiUtils;

import app.coroutine2.CoroutineLauncher;

import interaction.EnterInteraction;
import interaction.ExitInteraction;
import interaction.SplashAction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectAction extends SuspendLambda implements Function2 {
    /**
     * Chooses the behaviour: 0 means enter and any other value means exit; create and invoke carry
     * it into each new instance.
     */
    public final int caseIndex;
    public final SelectionBase owner;

    public ConnectAction(SelectionBase selectionBase, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.owner = selectionBase;
    }

    /**
     * Builds a fresh instance for each start. Any caseIndex other than 0 becomes 1, which
     * invokeSuspend treats the same way.
     */
    @Override // app.state5.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new ConnectAction(this.owner, continuation, 0);
            default:
                return new ConnectAction(this.owner, continuation, 1);
        }
    }

    /**
     * Both branches do the same thing: build a new instance bound to the given continuation and
     * run its body at once with Unit. The scope argument is not otherwise used.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ConnectAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConnectAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // app.state5.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        SelectionBase owner = this.owner;
        switch (i) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                // Only one enter is tracked at a time, so a repeated call while one is pending
                // keeps the first.
                if (owner.enterInteraction == null) {
                    EnterInteraction enter = new EnterInteraction();
                    SplashAction interactionSource = owner.interactionSource;
                    // Without an interactionSource nothing is emitted, but the enter is still
                    // recorded below. With one, the emit runs in its own coroutine and this body
                    // does not wait for it.
                    if (interactionSource != null) {
                        CoroutineLauncher.launch(owner.getCoroutineScope(), null, null, new io.ktor.client.engine.cio.q_2(22, interactionSource, enter, null), 3);
                    }
                    // Stored even when nothing was emitted, so a later case-1 run can pair an exit
                    // with it.
                    owner.enterInteraction = enter;
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                // The exit is built from the recorded enter, so it refers to that specific
                // instance.
                EnterInteraction enter = owner.enterInteraction;
                if (enter != null) {
                    ExitInteraction exit = new ExitInteraction(enter);
                    SplashAction interactionSource = owner.interactionSource;
                    if (interactionSource != null) {
                        CoroutineLauncher.launch(owner.getCoroutineScope(), null, null, new io.ktor.client.engine.cio.q_2(23, interactionSource, exit, null), 3);
                    }
                    // Clearing the field lets the next case-0 run create a new enter.
                    owner.enterInteraction = null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
