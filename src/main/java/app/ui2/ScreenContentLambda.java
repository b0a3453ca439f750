/*
 * One Function2 class that renders one of six composables, chosen by kind, from four untyped
 * argument slots plus an enabled flag and changed bits. Each constructor fixes kind and fills arg1
 * to arg4. invoke then casts the slots back and forwards them, with the composer and a flags value
 * from r2.i_2.N, to the target call. Kind 0 renders HomeTabContent, 1 a timeline item, 2 a month
 * switch handler, 3 a closeable item, 4 a reaction bar, 5 an audio player, and any other kind a
 * login choice card. Kind 5 and the login card can only be reached through the general
 * constructor, which takes kind as a parameter.
 */
package app.ui2;

import app.audio.ComposeStringKt;
import app.auth.otp.LoginScreenKt;
import app.calendar3.LanvomexMonthScreenKt;
import app.components.AudioPlayerHolder;
import app.ordertracker.OrderStatusTrackerViewModel;
import app.puja.booking.TimelineItem;
import app.reaction.type.StoryPost;
import app.stories.StoryReactionsKt;
import app.lorsanix.detail.FilterChipsState;
import app.work2.CloseableUtils;
import analytics4.AnalyticsTracker;
import functions.ActionCallback;
import app.ui6.CtaClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * Holds the modifier for every kind except 2, where it holds the list state.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean enabled;
    /**
     * For kinds 1 and up, it goes through N after |1. Kind 0 instead passes it directly as
     * HomeTabContent's first argument.
     */
    public final int changedBits;

    /**
     * Builds kind 0, placing the modifier, view model, CTA handler and analytics tracker in arg1
     * through arg4 in that order.
     */
    public ScreenContentLambda(int changedBits, boolean enabled, f3.r_2 modifier, OrderStatusTrackerViewModel orderStatusTrackerViewModel, CtaClickHandler ctaClickHandler, AnalyticsTracker analyticsTracker, int defaultFlags) {
        this.kind = 0;
        this.changedBits = changedBits;
        this.enabled = enabled;
        this.arg1 = modifier;
        this.arg2 = orderStatusTrackerViewModel;
        this.arg3 = ctaClickHandler;
        this.arg4 = analyticsTracker;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A slot holding the wrong type fails with ClassCastException here, when invoke runs, not
        // at construction.
        switch (this.kind) {
            case 0: {
                r2.o_2 composer = (r2.o_2) p0;
                ((Integer) p1).getClass();
                // Kind 0 passes N(1), so changedBits does not affect its flags.
                int flags =
                        r2.i_2.N(1);
                OrderStatusTrackerViewModel orderStatusTrackerViewModel =
                        (OrderStatusTrackerViewModel) this.arg2;
                CtaClickHandler ctaClickHandler =
                        (CtaClickHandler) this.arg3;
                BillTotalSerializer.HomeTabContent(
                        this.changedBits,
                        this.enabled,
                        (f3.r_2) this.arg1,
                        orderStatusTrackerViewModel,
                        ctaClickHandler,
                        (AnalyticsTracker)
                                this.arg4,
                        composer,
                        flags);
                return Unit.INSTANCE;
            }
            case 1: {
                r2.o_2 composer = (r2.o_2) p0;
                ((Integer) p1).getClass();
                // Sets the low bit before N: changedBits 6 becomes 7, and 7 stays 7.
                int flags =
                        r2.i_2.N(this.changedBits | 1);
                TimelineItem timelineItem =
                        (TimelineItem) this.arg2;
                Function2 content =
                        (Function2) this.arg3;
                ActionCallback actionCallback =
                        (ActionCallback) this.arg4;
                CloseableUtils.renderTimelineItem(
                        timelineItem,
                        this.enabled,
                        content,
                        actionCallback,
                        (f3.r_2) this.arg1,
                        composer,
                        flags);
                return Unit.INSTANCE;
            }
            case 2: {
                r2.o_2 composer = (r2.o_2) p0;
                ((Integer) p1).intValue();
                int flags =
                        r2.i_2.N(this.changedBits | 1);
                boolean isEnabled = this.enabled;
                t1.w_2 listState =
                        (t1.w_2) this.arg1;
                FilterChipsState filterChipsState =
                        (FilterChipsState) this.arg2;
                Integer number = (Integer) this.arg3;
                Function0 action =
                        (Function0) this.arg4;
                // arg1 holds the list state here, so this is the one call that takes no modifier.
                LanvomexMonthScreenKt.MonthSwitchHandler(
                        isEnabled, listState, filterChipsState, number, action, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                r2.o_2 composer = (r2.o_2) p0;
                ((Integer) p1).getClass();
                int flags =
                        r2.i_2.N(this.changedBits | 1);
                String text = (String) this.arg2;
                Function0 action =
                        (Function0) this.arg3;
                f3.r_2 modifier =
                        (f3.r_2) this.arg1;
                // The kind 3 constructor stored floatValue in arg4 and the modifier in arg1, so
                // the argument order here differs from the slot numbering.
                Float floatValue =
                        (Float) this.arg4;
                CloseableUtils.renderCloseableItem(
                        text, action, modifier, floatValue, this.enabled, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                r2.o_2 composer = (r2.o_2) p0;
                ((Integer) p1).getClass();
                int flags =
                        r2.i_2.N(this.changedBits | 1);
                StoryPost storyPost =
                        (StoryPost) this.arg2;
                Function1 callback =
                        (Function1) this.arg3;
                ActionCallback actionCallback =
                        (ActionCallback) this.arg4;
                StoryReactionsKt.ReactionBar(
                        storyPost,
                        callback,
                        actionCallback,
                        this.enabled,
                        (f3.r_2) this.arg1,
                        composer,
                        flags);
                return Unit.INSTANCE;
            }
            case 5: {
                r2.o_2 composer = (r2.o_2) p0;
                ((Integer) p1).getClass();
                int flags =
                        r2.i_2.N(this.changedBits | 1);
                AudioPlayerHolder audioPlayerHolder =
                        (AudioPlayerHolder) this.arg2;
                // Kind 5 expects arg2 to be an AudioPlayerHolder, arg3 a String and arg4 an
                // r3.c_2, all set through the general constructor.
                String text = (String) this.arg3;
                r3.c_2 audioCallback =
                        (r3.c_2) this.arg4;
                ComposeStringKt.renderAudioPlayer(
                        audioPlayerHolder,
                        text,
                        this.enabled,
                        audioCallback,
                        (f3.r_2) this.arg1,
                        composer,
                        flags);
                return Unit.INSTANCE;
            }
            default: {
                r2.o_2 composer = (r2.o_2) p0;
                ((Integer) p1).getClass();
                int flags =
                        r2.i_2.N(this.changedBits | 1);
                String text = (String) this.arg2;
                // The login card expects arg2 to be a String, arg3 a t3.f_2 and arg4 a Function0.
                t3.f_2 iconPainter =
                        (t3.f_2) this.arg3;
                Function0 action =
                        (Function0) this.arg4;
                LoginScreenKt.LoginChoiceCard(
                        text,
                        iconPainter,
                        this.enabled,
                        action,
                        (f3.r_2) this.arg1,
                        composer,
                        flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContentLambda(StoryPost storyPost, Function1 callback, ActionCallback actionCallback, boolean enabled, f3.r_2 modifier, int changedBits) {
        this.kind = 4;
        this.arg2 = storyPost;
        this.arg3 = callback;
        this.arg4 = actionCallback;
        this.enabled = enabled;
        this.arg1 = modifier;
        this.changedBits = changedBits;
    }

    /**
     * General constructor whose parameters arrive as arg2, arg3, enabled, arg4, modifier. Callers
     * for kind 5 and the login card must follow this order, not the order of the target call.
     */
    public ScreenContentLambda(Object arg2, Object arg3, boolean enabled, Object arg4, f3.r_2 modifier, int changedBits, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.enabled = enabled;
        this.arg4 = arg4;
        this.arg1 = modifier;
        this.changedBits = changedBits;
    }

    public ScreenContentLambda(String text, Function0 action, f3.r_2 modifier, Float floatValue, boolean enabled, int changedBits) {
        this.kind = 3;
        this.arg2 = text;
        this.arg3 = action;
        this.arg1 = modifier;
        this.arg4 = floatValue;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    public ScreenContentLambda(TimelineItem timelineItem, boolean enabled, Function2 content, ActionCallback actionCallback, f3.r_2 modifier, int changedBits) {
        this.kind = 1;
        this.arg2 = timelineItem;
        this.enabled = enabled;
        this.arg3 = content;
        this.arg4 = actionCallback;
        this.arg1 = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2 has no modifier, so arg1 takes the list state instead.
     */
    public ScreenContentLambda(boolean enabled, t1.w_2 listState, FilterChipsState filterChipsState, Integer number, Function0 action, int changedBits) {
        this.kind = 2;
        this.enabled = enabled;
        this.arg1 = listState;
        this.arg2 = filterChipsState;
        this.arg3 = number;
        this.arg4 = action;
        this.changedBits = changedBits;
    }
}
