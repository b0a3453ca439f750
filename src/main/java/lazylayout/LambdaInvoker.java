/*
 * Captures every argument of a composable call so that the call can run again later with a new
 * Composer, through the Function2 invoke(composer, int). Id 0 casts the stored items and alignment
 * to ItemsHolder and HorizontalAlignment and calls p0_2.c. Any other id casts them to
 * ItemsProvider and VerticalAlignment and calls p0_2.d. Both branches set the lowest bit of the
 * stored flags, pass them through ComposeUtils.updateChangedFlags, and forward defaults unchanged.
 */
package lazylayout;

import androidx.room.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.coroutine.state.ItemStrategy;
import app.gesture2.GestureSpec;

import app.modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.modifier.VerticalAlignment;

import layout2.ArrangementSpec;
import layout2.ItemsHolder;
import layout2.ItemsProvider;

public final class LambdaInvoker implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final ListState listState;
    public final ArrangementSpec arrangement;
    /**
     * Held as Object because the two branches expect different types. The id given to the
     * constructor must match what is stored here and in alignment, or invoke throws
     * ClassCastException.
     */
    public final Object items;
    public final Object alignment;
    public final GestureSpec gestureSpec;
    public final boolean enabled;
    public final ItemStrategy contentStrategy;
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;

    public LambdaInvoker(Modifier modifier2, ListState listState, ArrangementSpec arrangementSpec, Object item, Object obj, GestureSpec gestureSpec, boolean z, ItemStrategy itemStrategy, Function1 function1, int i, int i2, int i3) {
        this.id = i3;
        this.modifier = modifier2;
        this.listState = listState;
        this.arrangement = arrangementSpec;
        this.items = item;
        this.alignment = obj;
        this.gestureSpec = gestureSpec;
        this.enabled = z;
        this.contentStrategy = itemStrategy;
        this.onItemClick = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                ItemsHolder items = (ItemsHolder) this.items;
                HorizontalAlignment alignment = (HorizontalAlignment) this.alignment;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The OR builds a new value on each call, so the stored changed field stays the
                // same across repeated invocations. For example, 4 becomes 5 before the helper
                // sees it.
                int iN = ComposeUtils.updateChangedFlags(this.changed | 1);
                p0_2.c(this.modifier, this.listState, this.arrangement, items, alignment, this.gestureSpec, this.enabled, this.contentStrategy, this.onItemClick, composer, iN, this.defaults);
                return Unit.INSTANCE;
            }
            // Covers every id other than 0.
            default: {
                ItemsProvider items2 = (ItemsProvider) this.items;
                VerticalAlignment alignment2 = (VerticalAlignment) this.alignment;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iN2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                p0_2.d(this.modifier, this.listState, this.arrangement, items2, alignment2, this.gestureSpec, this.enabled, this.contentStrategy, this.onItemClick, composer2, iN2, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
