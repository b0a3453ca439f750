/*
 * Wraps a call to one of two composables, with its arguments captured up front, as a two-argument
 * function. The first argument of invoke must be a Composer, and the second is ignored. A variant
 * of 0 calls ComposeStringKt.ActionContent. Any other variant calls
 * LanvomexScreens.AsyncImageBlock with the same captured values.
 */
package app.payment.web;

import app.lorsanix.detail.LanvomexScreens;

import compose.ComposeStringKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Modifier2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ActionContentLambda implements Function2 {
    public final int variant;
    public final String $action;
    public final String $sessionId;
    public final Function0 $onAction;
    public final Function0 $onIgnore;
    public final Modifier2 $modifier;
    /**
     * Changed flags captured from the caller. Both branches set the lowest bit before forwarding.
     */
    public final int $$changed;

    /**
     * The variant comes last and the changed flags second to last, so the argument order differs
     * from the field order.
     */
    public ActionContentLambda(String str, String str2, Function0 function0, Function0 function02, Modifier2 modifier, int i, int i2) {
        this.variant = i2;
        this.$action = str;
        this.$sessionId = str2;
        this.$onAction = function0;
        this.$onIgnore = function02;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // ORs 1 into the captured flags and runs the result through
                    // updateChangedFlags, then passes that as the final flags argument.
                    int N = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                    ComposeStringKt.ActionContent(this.$action, this.$sessionId, this.$onAction, this.$onIgnore, this.$modifier, composer, N);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int i4 = this.$$changed;
                    LanvomexScreens.AsyncImageBlock(this.$action, this.$sessionId, this.$onAction, this.$onIgnore, this.$modifier, composer2, ComposeUtils.updateChangedFlags(i4 | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
