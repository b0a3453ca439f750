package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.actions4.ActionLambda;
import app.animation.Animatable2;
import app.compose4.MutableState2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.execution.ExecutionFlowKt;
import app.execution.Fetcher;
import app.execution.FetchStrategy;
import app.execution.PointerScopeAdapter;
import app.launcher.CoroutineLauncher;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.reaction.type.StoriesUiState;
import app.splash.SplashAction;
import app.ui9.FrameLoopJob;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Pointer-input handler whose behaviour depends on the constructor used. Kind 0 takes a coroutine
 * scope, two mutable states and a splash action. Kind 1 takes a visibility state, a stories UI
 * state and two callbacks. Kind 2 takes a scope and three animatables. invoke() builds the
 * matching gesture job from the stored objects and runs it as a suspend call in the pointer scope.
 * The four Object fields are shared across kinds, so each branch casts them back to the types its
 * constructor stored.
 */
public final class CombinedPointerHandler implements PointerInputEventHandler {
    /**
     * Set only by the constructors to 0, 1 or 2; the switch sends any value other than 0 and 1 to
     * the animatable branch.
     */
    public final int kind;
    public final Object scope;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    public CombinedPointerHandler(CoroutineScope coroutine, MutableState2 state2, SplashAction hook, MutableState2 state) {
        this.kind = 0;
        this.scope = coroutine;
        this.stateA = state2;
        // The action goes into stateC and the last state into stateB, which differs from the
        // parameter order; the kind-0 branch reads them back in this same layout.
        this.stateC = hook;
        this.stateB = state;
    }

    public CombinedPointerHandler(CoroutineScope coroutine, Animatable2 animatable, Animatable2 animatable2, Animatable2 animatable3) {
        this.kind = 2;
        this.scope = coroutine;
        this.stateA = animatable;
        this.stateB = animatable2;
        this.stateC = animatable3;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope receiver, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // For kind 0, the listener gets the scope, the first state and the action. The
                // second state is wrapped as the dismiss handler, and both go, with an adapter
                // over the receiver, into the launched job.
                ActionResult listener = new ActionResult((CoroutineScope) this.scope,
                        (MutableState2) this.stateA, (SplashAction) this.stateC, null, 0);
                MutableState2 shown = (MutableState2) this.stateB;
                CancelPopupContent dismiss = new CancelPopupContent(shown, 2);
                FetchStrategy strategy = Fetcher.DEFAULT;
                PointerScopeAdapter adapter = new PointerScopeAdapter(receiver);
                Object result = CoroutineLauncher.launch(new AnimationSpecs(receiver, listener, dismiss, adapter, null), continuation);
                // Any non-suspended result becomes Unit. COROUTINE_SUSPENDED is passed through so
                // the caller suspends; otherwise the caller gets Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                ActionLambda listener2 = new ActionLambda((MutableState2) this.stateA, null, 1);
                // For kind 1, the fetch uses a listener over the visibility state and a payload
                // built from the stories UI state and both callbacks.
                Object result2 = Fetcher.fetch(receiver, null, listener2,
                        new ChoiceItemPayload((StoriesUiState) this.scope,
                                (Function0) this.stateB, (Function0) this.stateC, 29),
                        continuation, 3);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE :
                        result2;
            default:
                // For kind 2, a frame-loop job runs over the scope and the three animatables, with
                // the same suspend pass-through as the other branches.
                Object result3 = ExecutionFlowKt.execute(receiver,
                        new FrameLoopJob((CoroutineScope) this.scope,
                                (Animatable2) this.stateA, (Animatable2) this.stateB,
                                (Animatable2) this.stateC, null),
                        continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE
                        : result3;
        }
    }

    /**
     * Kind 1 has no coroutine scope, so the stories UI state is kept in the scope field and
     * invoke() casts it back to that type.
     */
    public CombinedPointerHandler(MutableState2 isVisible, StoriesUiState onDismiss, Function0 onShare, Function0 onSelect) {
        this.kind = 1;
        this.stateA = isVisible;
        this.scope = onDismiss;
        this.stateB = onShare;
        this.stateC = onSelect;
    }
}
