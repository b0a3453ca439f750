/*
 * Builds one of six click handlers that share one sequence: read the selection Set, send one
 * analytics event, write "new_screen" into screenState, then run onNavigate. The variant only
 * picks the event, and pairs of variants send the same one. Because screenState is written before
 * onNavigate runs, the navigation callback already sees "new_screen". The selection is read before
 * both, so the event carries the set as it stood at the click.
 */
package app.mandir;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.mandir.MandirAnalytics;

// Tracks a click, marks the screen as "new_screen" and then navigates.
public final class NavigateAfterActionAction implements Function0 {
    /**
     * 0 and 3 send trackProfileClick, 1 and 4 send trackCoinsClick, and 2 and any other value send
     * trackGodSelectionClick.
     */
    public final int variant;
    public final MandirAnalytics analytics;
    public final Function0 onNavigate;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState screenState;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The state must hold a Set or null; any other value throws ClassCastException
                // before anything is tracked or written.
                Set set = (Set) this.selectionState.getValue();
                this.analytics.trackProfileClick(set);
                this.screenState.setValue("new_screen");
                this.onNavigate.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Set set = (Set) this.selectionState.getValue();
                this.analytics.trackCoinsClick(set);
                this.screenState.setValue("new_screen");
                this.onNavigate.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Set set = (Set) this.selectionState.getValue();
                this.analytics.trackGodSelectionClick(set);
                this.screenState.setValue("new_screen");
                this.onNavigate.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Set set = (Set) this.selectionState.getValue();
                this.analytics.trackProfileClick(set);
                this.screenState.setValue("new_screen");
                this.onNavigate.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                Set set = (Set) this.selectionState.getValue();
                this.analytics.trackCoinsClick(set);
                this.screenState.setValue("new_screen");
                this.onNavigate.invoke();
                return Unit.INSTANCE;
            }
            // Catches 5 and every value outside 0..4, for example -1 or 9, and all of them send
            // the god selection event.
            default: {
                Set set = (Set) this.selectionState.getValue();
                this.analytics.trackGodSelectionClick(set);
                this.screenState.setValue("new_screen");
                this.onNavigate.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public NavigateAfterActionAction(MandirAnalytics mandirAnalytics, Function0 onNavigate, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState screenState, int variant) {
        this.variant = variant;
        this.analytics = mandirAnalytics;
        this.onNavigate = onNavigate;
        this.selectionState = selectionState;
        this.screenState = screenState;
    }
}
