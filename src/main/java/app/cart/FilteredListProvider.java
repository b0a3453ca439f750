/*
 * Zero-argument callback whose kind, fixed at construction, picks one computation over two shared
 * state holders: it writes an expanded flag, tests two counts, filters a contact list by a query,
 * or tests a flag against a fraction. Every call reads the holders' current values, so results
 * follow later changes to them.
 */
package app.cart;

import app.profile2.ContactItem;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FilteredListProvider implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ r2.d3_2 state;
    public final /* synthetic */ r2.z0_2 mutableState;

    /**
     * Both constructors fill the same three fields and differ only in argument order.
     */
    public /* synthetic */ FilteredListProvider(r2.z0_2 mutableState, r2.d3_2 state, int i) {
        this.kind = i;
        this.mutableState = mutableState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                r2.d3_2 state = this.state;
                // Kind 0 copies the current expanded result for state into mutableState and
                // returns Unit.
                Boolean valueOf = Boolean.valueOf(TeltazaScreensKt2.isExpanded(state));
                this.mutableState.setValue(valueOf);
                return Unit.INSTANCE;
            case 1:
                r2.d3_2 state2 = this.state;
                // Kind 1 is true when either count is positive: 0 and 3 gives true, 0 and 0 gives
                // false.
                return Boolean.valueOf(((Number) state2.getValue()).longValue() > 0 || ((Number) this.mutableState.getValue()).longValue() > 0);
            case 2:
                r2.d3_2 mutableState2 = this.mutableState;
                // Kinds 2 and 3 run the same filter, where mutableState holds the query and state
                // the full list.
                boolean blank = StringsKt.isBlank((String) mutableState2.getValue());
                r2.d3_2 state3 = this.state;
                if (blank) {
                    // A blank query returns the list object held in state, with no filtering.
                    return (List) state3.getValue();
                }
                Iterable iterable = (List) state3.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    ContactItem contactItem = (ContactItem) obj;
                    // An item is kept when the check on its name (passed true) or the check on its
                    // number (passed false) succeeds, and list order is kept.
                    if (!StringsKt.I(contactItem.name, (String) mutableState2.getValue(), true) && !StringsKt.I(contactItem.number, (String) mutableState2.getValue(), false)) {
                        continue;
                    }
                    arrayList.add(obj);
                }
                return arrayList;
            case 3:
                r2.d3_2 mutableState22 = this.mutableState;
                boolean blank2 = StringsKt.isBlank((String) mutableState22.getValue());
                r2.d3_2 state4 = this.state;
                if (blank2) {
                    return (List) state4.getValue();
                }
                Iterable iterable2 = (List) state4.getValue();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : iterable2) {
                    ContactItem contactItem2 = (ContactItem) obj2;
                    if (!StringsKt.I(contactItem2.name, (String) mutableState22.getValue(), true) && !StringsKt.I(contactItem2.number, (String) mutableState22.getValue(), false)) {
                        continue;
                    }
                    arrayList2.add(obj2);
                }
                return arrayList2;
            case 4:
                r2.z0_2 mutableState23 = this.mutableState;
                // Kind 4 is true only while the flag is set and the fraction is below 0.5, so true
                // and 0.3 gives true.
                return Boolean.valueOf(((Boolean) mutableState23.getValue()).booleanValue() && ((Number) this.state.getValue()).floatValue() < 0.5f);
            default:
                r2.z0_2 mutableState24 = this.mutableState;
                // Any other kind is true when the flag is off or the fraction has reached 1.0.
                return Boolean.valueOf(!((Boolean) mutableState24.getValue()).booleanValue() || ((Number) this.state.getValue()).floatValue() >= 1.0f);
        }
    }

    public /* synthetic */ FilteredListProvider(r2.d3_2 state, r2.z0_2 mutableState, int i) {
        this.kind = i;
        this.state = state;
        this.mutableState = mutableState;
    }
}
