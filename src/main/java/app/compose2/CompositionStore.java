/*
 * Renders a composable lambda for whatever session is held in a state slot, and loads new sessions
 * under a lock. load wraps each DataSource in a SessionCloser. It then runs a block built from
 * this store and that session as a coroutine, passing the store's single InputLock to it.
 * showContent reads the slot on each composition and calls config only when a session is present.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import app.coroutine.state.InputLock;
import app.coroutine.state.InputLockMode;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.ScopeUpdateScope;

import app.analytics3.LanvomexCoroutine;
import app.dratazo.SuspendBlock;

import app.coroutine.CoroutineLauncher;

import androidx.compose.runtime.internal.ComposableLambda;

public final class CompositionStore implements ContentLoader {
    public final ComposableLambda config;
    public final InputLock mutex;
    public final IntState value;

    public CompositionStore(ComposableLambda composableLambda) {
        this.config = composableLambda;
        mutex = new InputLock();
        value = ComposeUtils.stateOf(null);
    }

    public final void showContent(Function0 function0, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(723898654);
        // Bit 32 marks this store as changed by the composer and 16 marks it unchanged, then the
        // caller's flags are ORed in.
        int i2 = (composerImpl.changed(this) ? 32 : 16) | i;
        // The second argument is false only when the 0x13 bits equal 18: for example, unchanged
        // gives 16, and with i = 2 the masked value is 18.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            SessionCloser sessionCloser = (SessionCloser) value.getValue();
            // With no session yet, the group closes early and a kind 0 restart block is
            // registered, so a later recomposition calls showContent again.
            if (sessionCloser == null) {
                ScopeUpdateScope scope = composerImpl.endGroup();
                if (scope != null) {
                    scope.block = new ControlledInvoker(this, function0, i, 0);
                    return;
                }
                return;
            }
            DataSource dataSource = sessionCloser.compositionStore;
            Integer flags = 384;
            config.invoke(sessionCloser, dataSource, function0, composerImpl, flags);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A kind 1 restart block reruns showContent with the same callback when this scope
        // recomposes.
        ScopeUpdateScope scope = composerImpl.endGroup();
        if (scope != null) {
            scope.block = new ControlledInvoker(this, function0, i, 1);
        }
    }

    @Override
    public final Object load(DataSource dataSource, Continuation continuation) {
        SessionCloser sessionCloser = new SessionCloser(dataSource);
        SuspendBlock block = new SuspendBlock(3, this, sessionCloser, null);
        InputLockMode mode = InputLockMode.Default;
        Object result = CoroutineLauncher.run(new LanvomexCoroutine(mode, mutex, block, null), continuation);
        // A suspended marker is passed back unchanged so the caller resumes later; otherwise the
        // load finished at once and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
