/*
 * Places two lists of children into a draw scope as a Function1 callback. It marks the scope
 * active, places every entry of leadingItems and then every entry of trailingItems with the shared
 * reverse flag, clears the flag, reads measureState and returns Unit. Id 0 treats the entries as
 * PageRecord and any other id as LayoutEntryNode, so the lists must hold the matching type or the
 * casts fail.
 */
package lazylayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.compose.lambdas.ComposeEvent;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;

import layout.LayoutEntryNode;

public final class DrawCallback implements Function1 {
    public final int id;
    public final MutableState2 measureState;
    public final ArrayList leadingItems;
    public final List trailingItems;
    /**
     * Passed unchanged to every place call in both branches.
     */
    public final boolean reverse;

    public DrawCallback(MutableState2 mutableState2, ArrayList arrayList, List list, boolean z, int i) {
        this.id = i;
        this.measureState = mutableState2;
        this.leadingItems = arrayList;
        this.trailingItems = list;
        this.reverse = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        boolean reverse = this.reverse;
        List trailingItems = this.trailingItems;
        ArrayList leadingItems = this.leadingItems;
        State measureState = this.measureState;
        // The argument must be a ComposeEvent; anything else throws ClassCastException before any
        // entry is placed.
        ComposeEvent drawScope = (ComposeEvent) obj;
        switch (id) {
            case 0: {
                // The flag is set before the first place call and cleared after the last, so it
                // brackets exactly the two placement loops.
                drawScope.active = true;
                int size = leadingItems.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((PageRecord) leadingItems.get(i2)).place(drawScope, reverse);
                }
                // Trailing entries are placed only after all leading ones, so swapping the loops
                // would change the order in which children are placed.
                int size2 = trailingItems.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ((PageRecord) trailingItems.get(i3)).place(drawScope, reverse);
                }
                Unit unit = Unit.INSTANCE;
                drawScope.active = false;
                // Reading the state ties this placement to its changes.
                measureState.getValue();
                return Unit.INSTANCE;
            }
            // Reached by every id other than 0, so the lists must hold LayoutEntryNode entries.
            default: {
                drawScope.active = true;
                int size3 = leadingItems.size();
                for (int i6 = 0; i6 < size3; i6++) {
                    ((LayoutEntryNode) leadingItems.get(i6)).place(drawScope, reverse);
                }
                int size4 = trailingItems.size();
                for (int i7 = 0; i7 < size4; i7++) {
                    ((LayoutEntryNode) trailingItems.get(i7)).place(drawScope, reverse);
                }
                Unit unit2 = Unit.INSTANCE;
                drawScope.active = false;
                measureState.getValue();
                return Unit.INSTANCE;
            }
        }
    }
}
