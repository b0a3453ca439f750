/*
 * Captures an item, a card style, a stroke, a modifier, a container and two callbacks so
 * FailureLambda.showFailure can be run again with just a Composer. invoke casts the Composer,
 * computes flags from the constant 1 and passes the stored values, with the kept int flags as the
 * last argument.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import puja.model.SuggestedStroke;
import puja.model.SuggestedPujaCardStyle;
import puja.model.SuggestedPujaContainer;
import puja.model.SuggestedPujaItem;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

/** Two-arg {@code (Composer, int) -> Unit} lambda that recomposes the failure content. */
public final class SwitchContentLambda implements Function2 {

    /**
     * kind picks the switch branch in invoke; both branches make the identical call, so any value
     * gives the same result.
     */
    public final int kind;
    public final SuggestedPujaItem state;
    public final int flags;
    public final SuggestedPujaCardStyle pagerState;
    public final SuggestedStroke shape;
    public final Modifier modifier;
    public final SuggestedPujaContainer colors;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * i2 becomes flags and is forwarded unchanged as showFailure's last argument, while the
     * computed changed value goes just before it.
     */
    public SwitchContentLambda(SuggestedPujaItem state,
        SuggestedPujaCardStyle pagerState,
        SuggestedStroke shape,
        Modifier modifier,
        SuggestedPujaContainer colors,
        Function0 onClick,
        Function0 onLongClick,
        int i,
        int i2,
        int kind
    ) {
        this.kind = kind;
        this.state = state;
        this.pagerState = pagerState;
        this.shape = shape;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Case 0 and every other kind run the same body: cast, flags from updateChangedFlags(1),
        // then showFailure with the stored flags last.
        switch (kind) {
            case 0: {
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                int $changed = ComposeUtils.updateChangedFlags(1);
                FailureLambda.showFailure(state, pagerState, shape, modifier, colors, onClick, onLongClick, composer1, $changed, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                int $changed = ComposeUtils.updateChangedFlags(1);
                FailureLambda.showFailure(state, pagerState, shape, modifier, colors, onClick, onLongClick, composer1, $changed, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
