/*
 * Turns a drag gesture into a one-step index change on a list state and reports that change to
 * analytics. T sums the upper-half float of each delta into dragOffset while i is 1, and takes an
 * index snapshot when a gesture starts. r0 applies the move, logs it and resets dragOffset, so the
 * next T call begins a new gesture.
 */
package app.cart;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.compose4.f1_2;
import app.compose4.y0_2;
import androidx.compose.runtime.MutableState;

import app.analytics2.TeltazaAnalytics;
import app.inapp.support.CommonHelpers;

// Nested-scroll handler: after a drag of more than 10px it moves the selected index by one and logs the change
public final class PickerScrollHandler implements z3.a_2 {
    /**
     * Sum of the deltas since the last r0; 0 marks the start of a new gesture.
     */
    public float dragOffset;
    public final int itemId;
    public final List items;
    public final String key;
    public final y0_2 listState;
    public final MutableState valueProvider;
    public final Integer selectedValue;
    public final String tag;
    /**
     * Index snapshot taken at the start of a gesture; the move is computed from it, not from the
     * list's live index.
     */
    public int currentIndex;
    public final TeltazaAnalytics tracker;
    public final y0_2 scrollState;

    public PickerScrollHandler(y0_2 listState, List items, TeltazaAnalytics tracker, int itemId, String tag, Integer num, String key, y0_2 scrollState, MutableState valueProvider) {
        this.listState = listState;
        this.items = items;
        this.tracker = tracker;
        this.itemId = itemId;
        this.tag = tag;
        this.selectedValue = num;
        this.key = key;
        this.scrollState = scrollState;
        this.valueProvider = valueProvider;
        this.currentIndex = ((f1_2) listState).h();
    }

    @Override
    public final long T(int i, long j) {
        if (i == 1) {
            if (this.dragOffset == 0.0f) {
                this.currentIndex = ((f1_2) this.listState).h();
            }
            // The upper 32 bits of j are read as a float; for example, deltas of -6 and -7 add up
            // to -13.
            this.dragOffset = (Float.intBitsToFloat((int) (j >> 32)) * 1.0f) + this.dragOffset;
        }
        return 0L;
    }

    @Override
    public final Object r0(long j, Continuation continuation) {
        // Drags of 10 or less change nothing. Example: -13 at index 3 with 5 items gives 4, while
        // at index 4 it stays at 4 because lastIndex is 4; a positive offset steps back and stops
        // at 0.
        if (Math.abs(this.dragOffset) > 10.0f) {
            CommonHelpers.updateIntState((f1_2) this.scrollState, 1);
            int i;
            if (this.dragOffset < 0.0f) {
                i = this.currentIndex + 1;
                int lastIndex = this.items.size() - 1;
                if (i > lastIndex) {
                    i = lastIndex;
                }
            } else {
                i = this.currentIndex - 1;
                if (i < 0) {
                    i = 0;
                }
            }
            Object objValue = this.valueProvider.getValue();
            // A null value from valueProvider is logged as an empty string.
            String str = objValue == null ? "" : (String) objValue;
            Integer num = new Integer(i);
            int i2 = this.currentIndex;
            Integer num2 = new Integer(i2);
            // Logs the new index twice along with the old index, with 15363 passed as it stands.
            TeltazaAnalytics.track(this.tracker, null, null, new Integer(this.itemId), this.tag, this.selectedValue, str, num, this.key, num2, new Integer(i), null, null, null, null, 15363);
            ((f1_2) this.listState).i(i);
        }
        // The reset runs on every call, including drags under the threshold, so the next T call
        // takes a fresh snapshot.
        this.dragOffset = 0.0f;
        return new e5.q_2(0L);
    }
}
