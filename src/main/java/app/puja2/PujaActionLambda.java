/*
 * Click handler that logs a tracker event carrying the view model's selected filter entries and
 * then runs onDone. The kind field picks which tracker method fires: kinds 0 and 5 log a bookings
 * click, kind 2 logs a profile click, and kinds 1, 3, 4 and any other value log a search click.
 * Every path reads the entries, tracks, calls onDone and returns Unit, in that order.
 */
package app.puja2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flow2.PujaViewModel;

import analytics.puja.PujaEventTracker;

public final class PujaActionLambda implements Function0 {

    public final int kind;

    public final PujaEventTracker tracker;

    public final PujaViewModel source;

    public final Function0 onDone;

    /**
     * kind is the last argument; the tracker, view model and callback are stored as given.
     */
    public PujaActionLambda(PujaEventTracker pujaEventTracker, PujaViewModel pujaViewModel, Function0 function0, int i) {

        this.kind = i;

        this.tracker = pujaEventTracker;

        this.source = pujaViewModel;

        this.onDone = function0;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The entries are read and tracked before onDone runs, so the event records the
                // selection as it stood at the click.
                String strSelectedEntriesText = this.source.getSelectedFilterEntries();
                this.tracker.trackBookingsClick(strSelectedEntriesText);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                String strSelectedEntriesText2 = this.source.getSelectedFilterEntries();
                this.tracker.trackSearchClick(strSelectedEntriesText2);
                this.onDone.invoke();
                return Unit.INSTANCE;
            // Kind 2 is the only kind that reaches trackProfileClick.
            case 2:
                String strSelectedEntriesText3 = this.source.getSelectedFilterEntries();
                this.tracker.trackProfileClick(strSelectedEntriesText3);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 3:
                String strSelectedEntriesText4 = this.source.getSelectedFilterEntries();
                this.tracker.trackSearchClick(strSelectedEntriesText4);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 4:
                String strSelectedEntriesText5 = this.source.getSelectedFilterEntries();
                this.tracker.trackSearchClick(strSelectedEntriesText5);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 5:
                String strSelectedEntriesText6 = this.source.getSelectedFilterEntries();
                this.tracker.trackBookingsClick(strSelectedEntriesText6);
                this.onDone.invoke();
                return Unit.INSTANCE;
            // Negative kinds and kinds above 5 land here and behave like the search cases.
            default:
                String strSelectedEntriesText7 = this.source.getSelectedFilterEntries();
                this.tracker.trackSearchClick(strSelectedEntriesText7);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
