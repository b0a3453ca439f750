/*
 * A two-argument suspend lambda that reads the Boolean in $isDarkTheme. When it is true, the
 * lambda sends the set held in $visibleGods to trackGodSelectionImpression on the captured
 * analytics object. invoke gets a fresh copy from create with the same three captured values and
 * runs its body at once with Unit. The body never suspends. The two tag branches track in the same
 * way and differ only in which static brush they read first.
 */
package app.mandir;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.puja.common.PujaUiUtils;
import app.theme.BrushValue;
import analytics.mandir.MandirAnalytics;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;

public final class SetStateContinuation extends SuspendLambda implements Function2 {
    /**
     * create keeps 0 as 0 and turns any other value into 1.
     */
    public final int arity;
    public final MandirAnalytics $repository;
    /**
     * Read as a Boolean that gates the impression call. A null value fails the unboxing.
     */
    public final State $isDarkTheme;
    /**
     * Its value must be a Set, which is passed to the tracker as it is.
     */
    public final MutableState2 $visibleGods;

    public SetStateContinuation(final MandirAnalytics $repository, final State $isDarkTheme, final MutableState2 $visibleGods, final Continuation continuation, final int arity) {
        super(2, continuation);
        this.arity = arity;
        this.$repository = $repository;
        this.$isDarkTheme = $isDarkTheme;
        this.$visibleGods = $visibleGods;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        Continuation continuation2 = null;
        switch (this.arity) {
            default: {
                continuation2 = (Continuation)new SetStateContinuation(this.$repository, this.$isDarkTheme, this.$visibleGods, continuation, 1);
                return continuation2;
            }
            case 0: {
                continuation2 = (Continuation)new SetStateContinuation(this.$repository, this.$isDarkTheme, this.$visibleGods, continuation, 0);
                return continuation2;
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Object invokeSuspend = null;
        final int arity = this.arity;
        final Continuation continuation = (Continuation)o2;
        switch (arity) {
            default: {
                final Continuation create = this.create(o, continuation);
                invokeSuspend = ((SetStateContinuation)create).invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
            case 0: {
                final Continuation create = this.create(o, continuation);
                invokeSuspend = ((SetStateContinuation)create).invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.arity) {
            default: {
                PujaUiUtils.throwIfFailed(o);
                // Reading this static field initializes MandirHomeScreenKt if it has not been
                // initialized yet, before the tracking check runs.
                final BrushValue darkBrush = MandirHomeScreenKt.darkBrush;
                // Both states are read when the body runs. The tracked set is the one current at
                // that moment, not at creation.
                if ((Boolean)this.$isDarkTheme.getValue()) {
                    this.$repository.trackGodSelectionImpression((Set)this.$visibleGods.getValue());
                }
                return Unit.INSTANCE;
            }
            case 0: {
                PujaUiUtils.throwIfFailed(o);
                // Reading PRIMARY_BRUSH initializes CardListResult if needed before the check.
                final BrushValue primaryBrush = CardListResult.PRIMARY_BRUSH;
                if ((Boolean)this.$isDarkTheme.getValue()) {
                    this.$repository.trackGodSelectionImpression((Set)this.$visibleGods.getValue());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
