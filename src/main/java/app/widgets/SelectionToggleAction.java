/*
 * No-argument callable that flips one list entry's selection, stores the rewritten list of indices
 * in state, and reports the change. kind 0 handles a Membership item and reports (index,
 * membership id, new selection) only when callback is non-null. Other kinds handle a
 * FaqItemPayload and report (question text, index, new selection). The field selected holds the
 * state before the tap, so the reported value is its negation.
 */
package app.widgets;

import app.components2.TitleComponent;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import puja.payload.FaqItemPayload;

public final class SelectionToggleAction implements Function0 {
    public final int kind;
    /**
     * Selection before this tap; it decides how the index list is rewritten.
     */
    public final boolean selected;
    public final int index;
    public final j80.l_2 callback;
    /**
     * Cast to Membership for kind 0 and to FaqItemPayload otherwise; a mismatched type throws
     * ClassCastException.
     */
    public final Object item;
    public final r2.z0_2 state;

    public SelectionToggleAction(boolean selected, int index, j80.l_2 callback, Object item, r2.z0_2 state, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.index = index;
        this.callback = callback;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Membership membership = (Membership) this.item;
                boolean newSelected = !this.selected;
                int membershipIndex = this.index;
                r2.z0_2 selectionState = this.state;
                // state must hold a List. When selected is true, the list and the boxed index go
                // through CollectionsKt.j0, otherwise through l0, and the result replaces state's
                // value. For example, selected false with index 2 uses l0, and callback gets (2,
                // id, true).
                selectionState.setValue(this.selected ? CollectionsKt.j0((List) selectionState.getValue(), Integer.valueOf(membershipIndex)) : CollectionsKt.l0((List) selectionState.getValue(), Integer.valueOf(membershipIndex)));
                j80.l_2 actionCallback = this.callback;
                if (actionCallback != null) {
                    actionCallback.invoke(Integer.valueOf(membershipIndex), membership.id, Boolean.valueOf(newSelected));
                }
                return Unit.a;
            default:
                FaqItemPayload faqItemPayload = (FaqItemPayload) this.item;
                boolean newFaqSelected = !this.selected;
                int faqIndex = this.index;
                r2.z0_2 faqSelectionState = this.state;
                faqSelectionState.setValue(this.selected ? CollectionsKt.j0((List) faqSelectionState.getValue(), Integer.valueOf(faqIndex)) : CollectionsKt.l0((List) faqSelectionState.getValue(), Integer.valueOf(faqIndex)));
                // A missing question, or a question with null text, is reported as the empty
                // string, so the callback never receives a null text.
                TitleComponent titleComponent = faqItemPayload.question;
                String questionText;
                if (titleComponent != null) {
                    questionText = titleComponent.text;
                } else {
                    questionText = null;
                }
                String str = questionText == null ? "" : questionText;
                Integer valueOf = Integer.valueOf(faqIndex);
                Boolean valueOf2 = Boolean.valueOf(newFaqSelected);
                // The argument order here is text, index, selection, unlike the membership
                // branch's index, id, selection.
                this.callback.invoke(str, valueOf, valueOf2);
                return Unit.a;
        }
    }
}
