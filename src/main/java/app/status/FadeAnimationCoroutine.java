/*
 * Runs one short step on a VideoPlayer inside a coroutine: it sets the player's URL to the held
 * text and, depending on kind, also sets volume and starts playback. The coroutine machinery calls
 * invoke with a scope and a continuation. invoke calls create to build a fresh copy bound to that
 * continuation, then runs invokeSuspend on the copy. That step finishes without suspending and
 * returns Unit. kind is fixed per instance and selects the matching branch in all three methods.
 */
package app.status;

import app.analytics8.VideoPlayer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FadeAnimationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final VideoPlayer view;
    public final String text;

    public FadeAnimationCoroutine(final VideoPlayer view, final String text, final Continuation continuation, final int kind) {
        // Arity 2 matches the two invoke arguments: the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.view = view;
        this.text = text;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each copy keeps view and text. Kinds 0 to 4 keep their number and any other kind becomes
        // 5, which invokeSuspend handles in its default branch, so a copy behaves like its source.
        final int kind = this.kind;
        switch (kind) {
            default: {
                final String text = this.text;
                return new FadeAnimationCoroutine(this.view, text, continuation, 5);
            }
            case 4: {
                final String text2 = this.text;
                return new FadeAnimationCoroutine(this.view, text2, continuation, 4);
            }
            case 3: {
                final String text3 = this.text;
                return new FadeAnimationCoroutine(this.view, text3, continuation, 3);
            }
            case 2: {
                final String text4 = this.text;
                return new FadeAnimationCoroutine(this.view, text4, continuation, 2);
            }
            case 1: {
                final String text5 = this.text;
                return new FadeAnimationCoroutine(this.view, text5, continuation, 1);
            }
            case 0: {
                final String text6 = this.text;
                return new FadeAnimationCoroutine(this.view, text6, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                // create builds a copy tied to the continuation o2, and the step runs on that copy
                // with Unit as its incoming result, leaving this instance as it was.
                return ((FadeAnimationCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((FadeAnimationCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((FadeAnimationCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((FadeAnimationCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((FadeAnimationCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((FadeAnimationCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the incoming value is a failed Result. invoke
                // passes Unit, so it only throws when resumed with a failure. Kind 5 and any kind
                // above 4 only set the URL.
                kotlin.ResultKt.throwOnFailure(o);
                this.view.setUrl(this.text);
                return Unit.INSTANCE;
            }
            case 4: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                this.view.setUrl(this.text);
                // Kinds 4, 2 and 1 all load the URL at volume 0 and then call play.
                this.view.setVolume(0.0f);
                this.view.play();
                return Unit.INSTANCE;
            }
            case 3: {
                final CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                final VideoPlayer view = this.view;
                view.setUrl(this.text);
                // Kind 3 sets volume 1.0 after the URL but does not call play.
                view.setVolume(1.0f);
                return Unit.INSTANCE;
            }
            case 2: {
                final CoroutineSingletons coroutine_SUSPENDED4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                this.view.setUrl(this.text);
                this.view.setVolume(0.0f);
                this.view.play();
                return Unit.INSTANCE;
            }
            case 1: {
                final CoroutineSingletons coroutine_SUSPENDED5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                this.view.setUrl(this.text);
                this.view.setVolume(0.0f);
                this.view.play();
                return Unit.INSTANCE;
            }
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                final VideoPlayer view2 = this.view;
                // Kind 0 is the only branch that checks view for null; with no view it returns
                // Unit and does nothing. Otherwise it calls play without touching volume, so the
                // player keeps its current level.
                if (view2 != null) {
                    view2.setUrl(this.text);
                    view2.play();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
