/*
 * On each call, derives one value from a w_2 list state, picked by the mode fixed at construction.
 * The results are visible indices, totals, a scroll percentage or yes/no checks. Every branch
 * reads the state afresh through h(), e or i, so each result follows the current state rather than
 * a stored snapshot.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.d0_2;
import kotlin.jvm.functions.Function0;
import kotlin.text.v_2;

import n1.m0_2;

import n80.q_2;

import t1.m_2;
import t1.n_2;
import t1.w_2;

import v70.y_2;

public final class SheetStateProvider implements Function0 {
    public final int mode;
    public final w_2 source;

    public SheetStateProvider(w_2 listState, int mode) {
        this.mode = mode;
        this.source = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Mode 0 collects the a index of every n_2 record in h().k, in list order. An
                // empty list gives an empty result.
                List items = this.source.h().k;
                ArrayList indices = new ArrayList(d0_2.s(items, 10));
                for (Object pageItem : items) {
                    n_2 pageRecord = (n_2) pageItem;
                    indices.add(Integer.valueOf(pageRecord.a));
                }
                return indices;
            }
            case 1:
                return Integer.valueOf(this.source.h().n);
            case 2: {
                w_2 listState = this.source;
                m_2 layout = listState.h();
                m0_2 holder = listState.i;
                Integer total = Integer.valueOf(layout.n);
                // A total of 0 or less becomes null, so the division below never divides by zero.
                // In that case the result is 0 paired with holder.a().
                if (total.intValue() <= 0) {
                    total = null;
                }
                if (total != null) {
                    t1.h lastItem = (t1.h) CollectionsKt.f0(layout.k);
                    // Position after the item returned by f0, as a percentage of all items
                    int position = (lastItem != null ? ((n_2) lastItem).a : 0) + 1;
                    // This is integer division. With a = 4 and a total of 20, position is 5 and 5
                    // * 100 / 20 = 25, which q_2.e receives along with 0 and 100.
                    return new Pair(q_2.e(position * 100 / total.intValue(), 0, 100), holder.a());
                }
                return new Pair(0, holder.a());
            }
            case 3: {
                w_2 listState2 = this.source;
                // True when either e.b.h() or e.c.h() is above 0.
                return Boolean.valueOf(listState2.e.b.h() > 0 || listState2.e.c.h() > 0);
            }
            case 4:
                return this.source.i.a();
            case 5:
                return Boolean.valueOf(!this.source.h().k.isEmpty());
            case 6: {
                List items2 = this.source.h().k;
                // Mode 6 returns true at the first record whose k is a String for which v_2.u with
                // the literal below returns true. Records whose k is null or not a String are
                // skipped.
                if (items2 == null || !items2.isEmpty()) {
                    for (Object pageItem2 : items2) {
                        Object obj = ((n_2) pageItem2).k;
                        String str = obj instanceof String ? (String) obj : null;
                        if (str != null && v_2.u(str, "g-l2-package", false)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 7:
                return Boolean.valueOf(this.source.e.b.h() > 0);
            case 8: {
                Integer zero = 0;
                w_2 listState3 = this.source;
                boolean flag = listState3.i.a();
                m_2 layout3 = listState3.h();
                Integer total3 = Integer.valueOf(layout3.n);
                if (total3.intValue() <= 0) {
                    total3 = null;
                }
                if (total3 != null) {
                    t1.h lastItem3 = (t1.h) CollectionsKt.f0(layout3.k);
                    int position3 = (lastItem3 != null ? ((n_2) lastItem3).a : 0) + 1;
                    int percent = q_2.e(position3 * 100 / total3.intValue(), 0, 100);
                    // Uses the same arithmetic as mode 2 but returns three values: the q_2.e
                    // result, the one-based position and the i.a() flag. A total of 0 or less
                    // yields 0, 0 and the flag.
                    return new y_2(percent, position3, flag);
                }
                return new y_2(zero, zero, flag);
            }
            case 9: {
                w_2 listState4 = this.source;
                t1.h pageItem3 = (t1.h) CollectionsKt.f0(listState4.h().k);
                int index = pageItem3 != null ? ((n_2) pageItem3).a : 0;
                int totalCount = listState4.h().n;
                // True only when the index of the f0 record is within the last three. With a total
                // of 20, index 17 gives true and index 16 gives false. A total of 0 or less always
                // gives false.
                return Boolean.valueOf(totalCount > 0 && index >= totalCount - 3);
            }
            default:
                // Any mode above 9 returns e.b.h() boxed as an Integer.
                return Integer.valueOf(this.source.e.b.h());
        }
    }
}
