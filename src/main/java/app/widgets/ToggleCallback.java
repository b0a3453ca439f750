/*
 * No-argument callable run when a donation amount option is tapped. When enabled is true, it
 * clears the choice by sending null to both callbacks. Otherwise it calls dismiss.a() if a dismiss
 * handler is present, empties the text state, and sends the option's amount to both callbacks.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {
    public final boolean enabled;
    public final j80.l_2 callback;
    public final DonationAmountOption item;
    public final int index;
    public final Function1 onSelected;
    public final h4.o1_2 dismiss;
    public final r2.z0_2 state;

    public ToggleCallback(boolean enabled, j80.l_2 callback, DonationAmountOption item, int index, Function1 onSelected, h4.o1_2 dismiss, r2.z0_2 state) {
        this.enabled = enabled;
        this.callback = callback;
        this.item = item;
        this.index = index;
        this.onSelected = onSelected;
        this.dismiss = dismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        j80.l_2 actionCallback = this.callback;
        DonationAmountOption donationAmountOption = this.item;
        int index = this.index;
        Function1 onSelected = this.onSelected;
        // enabled true: callback gets (item, index, null) and onSelected gets null, with no
        // dismiss call and no state change.
        if (enabled) {
            actionCallback.invoke(donationAmountOption, index, (Object) null);
            onSelected.invoke((Object) null);
        } else {
            h4.o1_2 dismissHandler = this.dismiss;
            if (dismissHandler != null) {
                dismissHandler.a();
            }
            // The text state is emptied first, so it is already empty when the two callbacks run.
            this.state.setValue("");
            actionCallback.invoke(donationAmountOption, index, donationAmountOption.amount);
            onSelected.invoke(donationAmountOption.amount);
        }
        return Unit.INSTANCE;
    }
}
