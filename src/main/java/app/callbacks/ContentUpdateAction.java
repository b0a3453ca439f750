/*
 * Composable callback that renders a navigation destination again. invoke receives the Composer
 * and an Integer from the runtime, recomputes the change flags from the captured bits, and hands
 * every captured value to FlowUtils.renderDestination, returning Unit. All three switch branches
 * run the same steps, so caseIndex does not change the outcome.
 */
package app.callbacks;

import app.music.util.FlowUtils;

import navigation.ComposeDestination;
import navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ContentUpdateAction implements Function2 {
    public final int caseIndex;
    public final NavController state;
    public final ComposeDestination node;
    public final layout.Modifier2 scrollState;
    public final layout.LayoutBounds navController;
    public final Function1 onEnter;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onExit;
    public final int changedBits;

    /**
     * Argument order matters: the ninth argument becomes changedBits and the tenth becomes
     * caseIndex. The NavController is stored in state and the LayoutBounds in navController.
     */
    public ContentUpdateAction(NavController navController, ComposeDestination composeDestination, layout.Modifier2 modifier2, layout.LayoutBounds layoutBounds, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.caseIndex = i2;
        this.state = navController;
        this.node = composeDestination;
        this.scrollState = modifier2;
        this.navController = layoutBounds;
        this.onEnter = function1;
        this.onChange = function12;
        this.onSelect = function13;
        this.onExit = function14;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the captured bits instead of the incoming value, with bit 0 forced on; for
                // changedBits 4, updateChangedFlags receives 5.
                int changedFlags = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                // The composer and the computed flags go last, after the four callbacks in enter,
                // change, select, exit order.
                FlowUtils.renderDestination(this.state, this.node, this.scrollState, this.navController, this.onEnter, this.onChange, this.onSelect, this.onExit, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                FlowUtils.renderDestination(this.state, this.node, this.scrollState, this.navController, this.onEnter, this.onChange, this.onSelect, this.onExit, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                FlowUtils.renderDestination(this.state, this.node, this.scrollState, this.navController, this.onEnter, this.onChange, this.onSelect, this.onExit, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
