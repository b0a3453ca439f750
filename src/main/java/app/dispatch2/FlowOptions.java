/*
 * One SuspendLambda class holds thirty small two-argument suspend bodies, and caseIndex chooses
 * which one runs. invoke casts its first argument to the type that index expects, create builds a
 * fresh instance with the same index and that argument as receiver, and invokeSuspend runs the
 * body on that instance. Most bodies are predicates that return a boxed Boolean about the
 * receiver, such as whether a download state has left loading. Index 5 wraps a list in a
 * ListHolder instead. The last index removes four LastViewedPujaRepository keys from a
 * MutablePreferences and returns Unit.
 */
package app.dispatch2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.support.ListHolder;
import app.lastviewed.LastViewedPujaRepository;
import app.mandir2.PhotoDarshanComponent;
import app.ui6.DownloadState;
import app.ui6.LoadingState;
import app.puja.common.PujaUiUtils;
import mandir.AvatarResolution;
import mandir.MandirStateBase;
import mandir.Pending;
import mandir.SuccessState;
import stream.StreamHolder;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.lifecycle.q_2;

/**
 * As a Function2, the first argument is the value to examine and the second is the Continuation
 * that takes the result.
 */
public final class FlowOptions extends SuspendLambda implements Function2 {
    /**
     * Indices 0 to 28 each have their own case, and every other value falls to the default body.
     * create rebuilds that default as index 29.
     */
    public final int caseIndex;
    /**
     * Set only by create, and only on the new instance, so the instance that invoke is called on
     * keeps its own receiver unchanged.
     */
    public Object receiver;

    /**
     * Arity goes to SuspendLambda; every instance built in this class uses 2, which matches
     * Function2.
     */
    public FlowOptions(int arity, int caseIndex, Continuation completion) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The branches differ only in the index constant they pass, so the switch exists just to
        // carry caseIndex across.
        switch (this.caseIndex) {
            case 0: {
                FlowOptions caseRhs0 = new FlowOptions(2, 0, (Continuation) completion);
                // Within this class, create is the only place a receiver is assigned, always right
                // after construction.
                caseRhs0.receiver = value;
                return caseRhs0;
            }
            case 1: {
                FlowOptions caseRhs1 = new FlowOptions(2, 1, (Continuation) completion);
                caseRhs1.receiver = value;
                return caseRhs1;
            }
            case 2: {
                FlowOptions caseRhs2 = new FlowOptions(2, 2, (Continuation) completion);
                caseRhs2.receiver = value;
                return caseRhs2;
            }
            case 3: {
                FlowOptions caseRhs3 = new FlowOptions(2, 3, (Continuation) completion);
                caseRhs3.receiver = value;
                return caseRhs3;
            }
            case 4: {
                FlowOptions caseRhs4 = new FlowOptions(2, 4, (Continuation) completion);
                caseRhs4.receiver = value;
                return caseRhs4;
            }
            case 5: {
                FlowOptions caseRhs5 = new FlowOptions(2, 5, (Continuation) completion);
                caseRhs5.receiver = value;
                return caseRhs5;
            }
            case 6: {
                FlowOptions caseRhs6 = new FlowOptions(2, 6, (Continuation) completion);
                caseRhs6.receiver = value;
                return caseRhs6;
            }
            case 7: {
                FlowOptions caseRhs7 = new FlowOptions(2, 7, (Continuation) completion);
                caseRhs7.receiver = value;
                return caseRhs7;
            }
            case 8: {
                FlowOptions caseRhs8 = new FlowOptions(2, 8, (Continuation) completion);
                caseRhs8.receiver = value;
                return caseRhs8;
            }
            case 9: {
                FlowOptions caseRhs9 = new FlowOptions(2, 9, (Continuation) completion);
                caseRhs9.receiver = value;
                return caseRhs9;
            }
            case 10: {
                FlowOptions caseRhs10 = new FlowOptions(2, 10, (Continuation) completion);
                caseRhs10.receiver = value;
                return caseRhs10;
            }
            case 11: {
                FlowOptions caseRhs11 = new FlowOptions(2, 11, (Continuation) completion);
                caseRhs11.receiver = value;
                return caseRhs11;
            }
            case 12: {
                FlowOptions caseRhs12 = new FlowOptions(2, 12, (Continuation) completion);
                caseRhs12.receiver = value;
                return caseRhs12;
            }
            case 13: {
                FlowOptions caseRhs13 = new FlowOptions(2, 13, (Continuation) completion);
                caseRhs13.receiver = value;
                return caseRhs13;
            }
            case 14: {
                FlowOptions caseRhs14 = new FlowOptions(2, 14, (Continuation) completion);
                caseRhs14.receiver = value;
                return caseRhs14;
            }
            case 15: {
                FlowOptions caseRhs15 = new FlowOptions(2, 15, (Continuation) completion);
                caseRhs15.receiver = value;
                return caseRhs15;
            }
            case 16: {
                FlowOptions caseRhs16 = new FlowOptions(2, 16, (Continuation) completion);
                caseRhs16.receiver = value;
                return caseRhs16;
            }
            case 17: {
                FlowOptions caseRhs17 = new FlowOptions(2, 17, (Continuation) completion);
                caseRhs17.receiver = value;
                return caseRhs17;
            }
            case 18: {
                FlowOptions caseRhs18 = new FlowOptions(2, 18, (Continuation) completion);
                caseRhs18.receiver = value;
                return caseRhs18;
            }
            case 19: {
                FlowOptions caseRhs19 = new FlowOptions(2, 19, (Continuation) completion);
                caseRhs19.receiver = value;
                return caseRhs19;
            }
            case 20: {
                FlowOptions caseRhs20 = new FlowOptions(2, 20, (Continuation) completion);
                caseRhs20.receiver = value;
                return caseRhs20;
            }
            case 21: {
                FlowOptions caseRhs21 = new FlowOptions(2, 21, (Continuation) completion);
                caseRhs21.receiver = value;
                return caseRhs21;
            }
            case 22: {
                FlowOptions caseRhs22 = new FlowOptions(2, 22, (Continuation) completion);
                caseRhs22.receiver = value;
                return caseRhs22;
            }
            case 23: {
                FlowOptions caseRhs23 = new FlowOptions(2, 23, (Continuation) completion);
                caseRhs23.receiver = value;
                return caseRhs23;
            }
            case 24: {
                FlowOptions caseRhs24 = new FlowOptions(2, 24, (Continuation) completion);
                caseRhs24.receiver = value;
                return caseRhs24;
            }
            case 25: {
                FlowOptions caseRhs25 = new FlowOptions(2, 25, (Continuation) completion);
                caseRhs25.receiver = value;
                return caseRhs25;
            }
            case 26: {
                FlowOptions caseRhs26 = new FlowOptions(2, 26, (Continuation) completion);
                caseRhs26.receiver = value;
                return caseRhs26;
            }
            case 27: {
                FlowOptions caseRhs27 = new FlowOptions(2, 27, (Continuation) completion);
                caseRhs27.receiver = value;
                return caseRhs27;
            }
            case 28: {
                FlowOptions caseRhs28 = new FlowOptions(2, 28, (Continuation) completion);
                caseRhs28.receiver = value;
                return caseRhs28;
            }
            // Any index outside 0 to 28, negatives included, lands here and gives an instance with
            // index 29. That instance still runs the default body everywhere.
            default: {
                FlowOptions caseRhs29 = new FlowOptions(2, 29, (Continuation) completion);
                caseRhs29.receiver = value;
                return caseRhs29;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object value) {
        // A new index needs a case here, in create and in invokeSuspend. If one is missing, that
        // index falls to the MutablePreferences default in that method.
        switch (this.caseIndex) {
            case 0: {
                // Index 0 expects a HandleDeeplinkContinuation; WhileSubscribedStarted.command
                // builds its FlowOptions with this index.
                return ((FlowOptions) create((HandleDeeplinkContinuation) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 1: {
                // Indices 1, 2, 6 to 11, 16, 22, 24 and 25 all take a DownloadState, and all of
                // them run the same not-loading test.
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 2: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 3: {
                // Indices 3 and 4 take a player.AppendState, a separate hierarchy from the
                // DownloadState cases.
                return ((FlowOptions) create((player.AppendState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 4: {
                return ((FlowOptions) create((player.AppendState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 5: {
                // Indices 5, 15 and 21 take a List: index 5 wraps it, while 15 and 21 test whether
                // it is empty.
                return ((FlowOptions) create((List) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 6: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 7: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 8: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 9: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 10: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 11: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 12: {
                // Indices 12, 17, 18 and 23 take a PhotoDarshanComponent and only check it for
                // null.
                return ((FlowOptions) create((PhotoDarshanComponent) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 13: {
                // Indices 13 and 19 take an AvatarResolution; indices 14 and 20 take a
                // MandirStateBase.
                return ((FlowOptions) create((AvatarResolution) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 14: {
                return ((FlowOptions) create((MandirStateBase) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 15: {
                return ((FlowOptions) create((List) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 16: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 17: {
                return ((FlowOptions) create((PhotoDarshanComponent) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 18: {
                return ((FlowOptions) create((PhotoDarshanComponent) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 19: {
                return ((FlowOptions) create((AvatarResolution) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 20: {
                return ((FlowOptions) create((MandirStateBase) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 21: {
                return ((FlowOptions) create((List) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 22: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 23: {
                return ((FlowOptions) create((PhotoDarshanComponent) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 24: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 25: {
                return ((FlowOptions) create((DownloadState) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 26: {
                // Indices 26 and 28 take a q_2 value that is compared against q_2.RESUMED.
                return ((FlowOptions) create((q_2) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 27: {
                return ((FlowOptions) create((StreamHolder) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            case 28: {
                return ((FlowOptions) create((q_2) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
            default: {
                // The default expects MutablePreferences, matching the body that removes stored
                // keys.
                return ((FlowOptions) create((MutablePreferences) obj, (Continuation) value)).invokeSuspend(Unit.a);
            }
        }
    }

    @Override // app.state5.SuspendLambda
    public final Object invokeSuspend(Object $result) {
        final boolean result;
        // Every path that breaks must assign this final local exactly once, so a new predicate
        // case that forgets to set it will not compile.
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // True for any value other than START, including null. This is the predicate
                // WhileSubscribedStarted uses.
                result = (HandleDeeplinkContinuation) this.receiver != HandleDeeplinkContinuation.START;
                break;
            }
            case 1: {
                DownloadState downloadState = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // True once the state is anything but app.ui6.LoadingState. A null state also
                // gives true, because instanceof is false for null.
                result = !(downloadState instanceof LoadingState);
                break;
            }
            case 2: {
                DownloadState downloadState2 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same not-loading test as index 1.
                result = !(downloadState2 instanceof LoadingState);
                break;
            }
            case 3: {
                player.AppendState appendState = (player.AppendState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Unlike the DownloadState cases, this is true only while the state is
                // player.LoadingState, which is a different class from app.ui6.LoadingState. Null
                // gives false.
                result = appendState instanceof player.LoadingState;
                break;
            }
            case 4: {
                player.AppendState appendState2 = (player.AppendState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // True only for player.ActivePlayerState; null or any other AppendState gives
                // false.
                result = appendState2 instanceof player.ActivePlayerState;
                break;
            }
            case 5: {
                List list = (List) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Besides the default, this is the only body that returns something other than a
                // Boolean: a new ListHolder built from the list.
                return new ListHolder(list);
            }
            case 6: {
                DownloadState downloadState3 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Indices 6 to 11 repeat the index 1 test under their own indices.
                result = !(downloadState3 instanceof LoadingState);
                break;
            }
            case 7: {
                DownloadState downloadState4 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = !(downloadState4 instanceof LoadingState);
                break;
            }
            case 8: {
                DownloadState downloadState5 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = !(downloadState5 instanceof LoadingState);
                break;
            }
            case 9: {
                DownloadState downloadState6 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = !(downloadState6 instanceof LoadingState);
                break;
            }
            case 10: {
                DownloadState downloadState7 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = !(downloadState7 instanceof LoadingState);
                break;
            }
            case 11: {
                DownloadState downloadState8 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = !(downloadState8 instanceof LoadingState);
                break;
            }
            case 12: {
                PhotoDarshanComponent photoDarshanComponent = (PhotoDarshanComponent) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Only a null check: any non-null component, whatever its contents, gives true.
                result = photoDarshanComponent != null;
                break;
            }
            case 13: {
                AvatarResolution avatarResolution = (AvatarResolution) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // True when there is no resolution or it is anything but Pending, so only a
                // Pending value gives false.
                result = avatarResolution == null || !(avatarResolution instanceof Pending);
                break;
            }
            case 14: {
                MandirStateBase mandirStateBase = (MandirStateBase) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // True only for SuccessState; null or any other MandirStateBase gives false.
                result = mandirStateBase instanceof SuccessState;
                break;
            }
            case 15: {
                Collection collection2 = (List) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // A null list throws NullPointerException here. An empty list gives false, and a
                // list with one element gives true.
                result = !collection2.isEmpty();
                break;
            }
            case 16: {
                DownloadState downloadState9 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same not-loading test as index 1.
                result = !(downloadState9 instanceof LoadingState);
                break;
            }
            case 17: {
                PhotoDarshanComponent photoDarshanComponent2 = (PhotoDarshanComponent) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same null check as index 12.
                result = photoDarshanComponent2 != null;
                break;
            }
            case 18: {
                PhotoDarshanComponent photoDarshanComponent3 = (PhotoDarshanComponent) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = photoDarshanComponent3 != null;
                break;
            }
            case 19: {
                AvatarResolution avatarResolution2 = (AvatarResolution) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same rule as index 13: null or anything that is not Pending gives true.
                result = avatarResolution2 == null || !(avatarResolution2 instanceof Pending);
                break;
            }
            case 20: {
                MandirStateBase mandirStateBase2 = (MandirStateBase) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same rule as index 14.
                result = mandirStateBase2 instanceof SuccessState;
                break;
            }
            case 21: {
                Collection collection3 = (List) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same rule as index 15, including the NullPointerException on a null list.
                result = !collection3.isEmpty();
                break;
            }
            case 22: {
                DownloadState downloadState10 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = !(downloadState10 instanceof LoadingState);
                break;
            }
            case 23: {
                PhotoDarshanComponent photoDarshanComponent4 = (PhotoDarshanComponent) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same null check as index 12.
                result = photoDarshanComponent4 != null;
                break;
            }
            case 24: {
                DownloadState downloadState11 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Indices 22, 24 and 25 repeat the index 1 test.
                result = !(downloadState11 instanceof LoadingState);
                break;
            }
            case 25: {
                DownloadState downloadState12 = (DownloadState) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                result = !(downloadState12 instanceof LoadingState);
                break;
            }
            case 26: {
                q_2 lifecycleState = (q_2) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // A null state throws NullPointerException. Otherwise the answer comes from
                // isAtLeast with q_2.RESUMED as the bound.
                result = lifecycleState.isAtLeast(q_2.RESUMED);
                break;
            }
            case 27: {
                StreamHolder streamHolder = (StreamHolder) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Only a null check on the StreamHolder.
                result = streamHolder != null;
                break;
            }
            case 28: {
                q_2 lifecycleState2 = (q_2) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Same test as index 26.
                result = lifecycleState2.isAtLeast(q_2.RESUMED);
                break;
            }
            default: {
                MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed($result);
                // Changes the passed preferences in place and ends with Unit rather than a
                // Boolean, so this index gives callers no predicate value.
                mutablePreferences.remove(LastViewedPujaRepository.storeIdKey);
                mutablePreferences.remove(LastViewedPujaRepository.titleKey);
                mutablePreferences.remove(LastViewedPujaRepository.imageUrlKey);
                mutablePreferences.remove(LastViewedPujaRepository.deeplinkKey);
                return Unit.a;
            }
        }
        // Boxes the predicate answer; case 5 and the default return before reaching this line.
        return Boolean.valueOf(result);
    }
}
