/*
 * Stores the arguments for InteractionsPanel.InteractionList (a list, a Modifier, a Map and a
 * Function1) and replays that call whenever the composer invokes this Function2.
 */
package app.live;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class LambdaListInvoker implements Function2 {
    /**
     * Selects a branch in invoke, but both branches make the identical call, so its value does not
     * change behaviour.
     */
    public final int classId;
    public final List items;
    public final Modifier copyKey;
    public final Map copyKairos;
    public final Function1 copyModifier;

    /**
     * Only i2 is kept, as classId; the int i is discarded.
     */
    public LambdaListInvoker(List list, Modifier modifier2, Map map, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.items = list;
        this.copyKey = modifier2;
        this.copyKairos = map;
        this.copyModifier = function1;
    }

    /**
     * Ignores the second argument and passes the fixed constant 9 through updateChangedFlags,
     * whatever flags the caller supplies.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                {
                    int i2 = ComposeUtils.updateChangedFlags(9);
                    InteractionsPanel.InteractionList(this.items, this.copyKey, this.copyKairos, this.copyModifier, composer, i2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i3 = ComposeUtils.updateChangedFlags(9);
                    InteractionsPanel.InteractionList(this.items, this.copyKey, this.copyKairos, this.copyModifier, composer, i3);
                    return Unit.INSTANCE;
                }
        }
    }
}
