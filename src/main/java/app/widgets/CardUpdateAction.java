/*
 * Two-argument callable that re-runs AppHelpers.renderAmountOption for one captured donation
 * amount option and its action-label flag. The first argument must be an r2.o_2 composer and the
 * second a Number, which is unboxed but not used.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;

public final class CardUpdateAction implements Function2 {
    public final int kind;
    public final DonationAmountOption item;
    public final boolean actionLabel;
    public final int flags;

    public CardUpdateAction(DonationAmountOption donationAmountOption, boolean actionLabel, int flags, int kind) {
        this.kind = kind;
        this.item = donationAmountOption;
        this.actionLabel = actionLabel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                AppHelpers.renderAmountOption(this.item, this.actionLabel, composer, r2.i_2.N(this.flags | 1));
                return Unit.a;
            default:
                AppHelpers.renderAmountOption(this.item, this.actionLabel, composer, r2.i_2.N(this.flags | 1));
                return Unit.a;
        }
    }
}
