/*
 * Captures the arguments of one of two composable calls and replays it. The first constructor sets
 * kind 0 for StoryReactionsKt.ReactionChip, and the second sets kind 1 for
 * OtpScreenKt.OtpTextField. The shared fields hold different types per kind, so value and extra
 * are typed Object and are cast back in invoke.
 */
package app.stories;

import app.auth.otp.OtpScreenKt;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.focus.DialogState;
import app.reaction.type.ReactionBurstType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda shared by the reaction chip (kind 0) and the OTP text field (kind 1).
 */
public final class WidgetInvoker implements Function2 {
    /**
     * Holds the Function0 action for kind 0 and the DialogState for kind 1. invoke casts it to
     * match kind.
     */
    public final Object extra;
    public final boolean enabled;
    public final int changedFlags;
    public final Modifier modifier;
    public final int kind;
    public final Object value;
    /**
     * Holds the reaction count for kind 0 and the int input argument for kind 1.
     */
    public final int count;
    public final Function2 content;


    public WidgetInvoker(ReactionBurstType reactionBurstType, int count, Function0 action, Function2 composable, boolean enabled, Modifier modifier, int changedFlags) {
        kind = 0;
        value = reactionBurstType;
        this.count = count;
        extra = action;
        content = composable;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public WidgetInvoker(String text, Function2 composable, Modifier modifier, boolean enabled, int input, DialogState dialogState, int changedFlags) {
        kind = 1;
        value = text;
        content = composable;
        this.modifier = modifier;
        this.enabled = enabled;
        count = input;
        extra = dialogState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 takes the OTP branch. There the casts throw ClassCastException if
        // value is not a String or extra is not a DialogState, while a null passes the casts.
        switch (kind) {
            case 0: {
                ReactionBurstType burstType = (ReactionBurstType) value;
                Function0 action = (Function0) extra;
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int i = ComposeUtils.updateChangedFlags(changedFlags | 1);
                StoryReactionsKt.ReactionChip(burstType, count, action, content, enabled, modifier, $composer, i);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) value;
                DialogState dialogState = (DialogState) extra;
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int i = ComposeUtils.updateChangedFlags(changedFlags | 1);
                // count is passed in the position of the original int input argument, between
                // enabled and dialogState.
                OtpScreenKt.OtpTextField(text, content, modifier, enabled, count, dialogState, $composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
