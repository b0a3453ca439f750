/*
 * Replays AppHelpers.DividerView with a stored DividerData and Modifier each time the composer
 * invokes it, forwarding the flag word captured at construction.
 */
package app.live;

import app.astro.ui.AppHelpers;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.model.DividerData;

import androidx.compose.ui.Modifier;

public final class LambdaPairInvoker implements Function2 {
    public final DividerData collection$delegate;
    /**
     * Both branches of invoke make the identical DividerView call, so classId does not affect the
     * result.
     */
    public final int classId;

    public final Modifier copyKairos;
    /**
     * Flags captured at construction. invoke ORs in 1 before passing them through
     * updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
     */
    public final int copyModifier;

    public LambdaPairInvoker(DividerData dividerData, Modifier modifier2, int i, int i2) {
        this.classId = i2;
        this.collection$delegate = dividerData;
        this.copyKairos = modifier2;
        this.copyModifier = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                {
                    int i2 = ComposeUtils.updateChangedFlags(this.copyModifier | 1);
                    AppHelpers.DividerView(this.collection$delegate, this.copyKairos, composer, i2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i3 = ComposeUtils.updateChangedFlags(this.copyModifier | 1);
                    AppHelpers.DividerView(this.collection$delegate, this.copyKairos, composer, i3);
                    return Unit.INSTANCE;
                }
        }
    }
}
