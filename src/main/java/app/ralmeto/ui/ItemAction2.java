/*
 * Wraps one LuckyMantraImage call as a Function2 of a Composer and an int, holding the payload and
 * Modifier to pass.
 */
package app.ralmeto.ui;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ralmeto.model.DetailMediaPayload;

import androidx.compose.ui.Modifier;

public final class ItemAction2 implements Function2 {
    public final int variant;
    public final DetailMediaPayload owner;
    public final Modifier context;

    /**
     * The first int is accepted but not stored, and the second becomes variant.
     */
    public ItemAction2(DetailMediaPayload detailMediaPayload, Modifier modifier2, int i, int i2) {
        this.variant = i2;
        this.owner = detailMediaPayload;
        this.context = modifier2;
    }

    /**
     * The int argument is unboxed and dropped; a null or non-Number value throws before drawing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the same fields and a flags value of
        // updateChangedFlags(1), so variant does not change what is drawn.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                RalmetoComponentsKt.LuckyMantraImage(this.owner, this.context, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                RalmetoComponentsKt.LuckyMantraImage(this.owner, this.context, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
