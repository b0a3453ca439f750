/*
 * Packs the arguments of one of three composable calls into a two-argument function, so the call
 * can be run again later with a fresh composer. Each constructor fixes kind and spreads its
 * arguments over the same shared fields. invoke switches on kind, casts those fields back to the
 * types that constructor stored, and forwards them with the incoming composer and the stored flags
 * with bit 0 set.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.logging2.Logger2;
import app.ui7.MediaUtils;

import paywall.model.GenericMediaWidgetV0;

public final class ComposeAction implements Function2 {

    public final f3.r_2 modifier2;
    /**
     * The Object fields are slots whose type depends on kind. For example, target holds the media
     * widget for kind 0, the layout spec for kind 1 and the container for kind 2. Any change to a
     * constructor's slot mapping must be matched in invoke, or its casts throw ClassCastException.
     */
    public final Object composable;
    public final Object target;
    public final Object handle;
    public final boolean value2;
    public final Object state2;
    public final Function1 callback;
    public final Object state6;
    public final Object state4;
    public final Object state5;
    public final int flags2;

    public final int kind;
    public final int flags;

    /**
     * Kind 0 holds the arguments for PaywallMediaKt.mediaWidget. function1 goes to callback and
     * function12 to state2, matching invoke, which passes callback before state2.
     */
    public ComposeAction(GenericMediaWidgetV0 genericMediaWidgetV0, f3.r_2 modifier, Function2 function2, Function0 function0, Function1 function1, Function1 function12, Function0 function02, boolean z, Long l, Function1 function13, int i, int i2) {
        this.kind = 0;
        this.modifier2 = modifier;
        target = genericMediaWidgetV0;
        composable = function2;
        handle = function0;
        state6 = function02;
        value2 = z;
        state2 = function12;
        state4 = function13;
        state5 = l;
        callback = function1;
        flags = i;
        flags2 = i2;
    }

    /**
     * Kind 1 holds the arguments for Logger2.renderContent. layoutModifier lands in state2 and
     * intrinsicMeasurer in state4, which invoke casts back to r1.h and n1.x1_2.
     */
    public ComposeAction(u1.a_2 layoutSpec, f3.r_2 modifier, u1.w_2 container, r1.x1_2 measurePolicy, r1.j_2 modifierChain, r1.h layoutModifier, n1.x1_2 intrinsicMeasurer, boolean z, l1.p1_2 coroutineState, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.modifier2 = modifier;
        target = layoutSpec;
        composable = container;
        handle = measurePolicy;
        state6 = modifierChain;
        value2 = z;
        state2 = layoutModifier;
        state4 = intrinsicMeasurer;
        state5 = coroutineState;
        callback = function1;
        flags = i;
        flags2 = i2;
    }

    public ComposeAction(f3.r_2 modifier, u1.w_2 container, u1.c_2 layoutNode, r1.x1_2 measurePolicy, n1.x1_2 intrinsicMeasurer, boolean z, l1.p1_2 coroutineState, r1.j_2 modifierChain, r1.h layoutModifier, Function1 function1, int i, int i2) {
        this.kind = 2;
        this.modifier2 = modifier;
        target = container;
        composable = layoutNode;
        handle = measurePolicy;
        state6 = intrinsicMeasurer;
        value2 = z;
        state2 = coroutineState;
        state4 = modifierChain;
        state5 = layoutModifier;
        callback = function1;
        flags = i;
        flags2 = i2;
    }

    /**
     * The composer arrives as the first argument and is cast to r2.o_2. The flags passed on are
     * the stored flags ORed with 1 and wrapped by r2.i_2.N, so stored flags 4 become 5.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                int flags3 = ((Integer) obj2).intValue();
                PaywallMediaKt.mediaWidget((GenericMediaWidgetV0) target, modifier2, (Function2) composable, (Function0) handle, callback, (Function1) state2, (Function0) state6, value2, (Long) state5, (Function1) state4, (r2.o_2) obj, r2.i_2.N((flags | 1)), flags2);
                return Unit.INSTANCE;
            case 1:
                int flags4 = ((Integer) obj2).intValue();
                Logger2.renderContent((u1.a_2) target, modifier2, (u1.w_2) composable, (r1.x1_2) handle, (r1.j_2) state6, (r1.h) state2, (n1.x1_2) state4, value2, (l1.p1_2) state5, callback, (r2.o_2) obj, r2.i_2.N((flags | 1)), flags2);
                return Unit.INSTANCE;
            default:
                int flags5 = ((Integer) obj2).intValue();
                // Only this branch also wraps flags2 through r2.i_2.N. The other two branches pass
                // flags2 as stored.
                MediaUtils.renderLayout(modifier2, (u1.w_2) target, (u1.c_2) composable, (r1.x1_2) handle, (n1.x1_2) state6, value2, (l1.p1_2) state2, (r1.j_2) state4, (r1.h) state5, callback, (r2.o_2) obj, r2.i_2.N((flags | 1)), r2.i_2.N(flags2));
                return Unit.INSTANCE;
        }
    }
}
