/*
 * Holds the items, page and pageSize that GodsScreenPresenter.exchangeCode keeps across
 * suspension; invokeSuspend saves the resumed value, flags label and calls exchangeCode with a
 * null first argument and itself.
 */
package app.mandir;

import java.util.List;

// Continuation state for GodsScreenPresenter.exchangeCode.
public final class PagedListContinuation extends a80.c_2 {

    /**
     * Only the sign bit is added on resume, so a label of 3 becomes 0x80000003 and its low bits
     * are kept.
     */
    public int       label;
    public List      items;
    public int       page;
    public int       pageSize;
    public Object    result;
    public final GodsScreenPresenter owner;

    public PagedListContinuation(GodsScreenPresenter onUnlockThrough, a80.c_2 createNotificationActCategoryTimeSpend) {
        super(createNotificationActCategoryTimeSpend);
        this.owner = onUnlockThrough;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return owner.exchangeCode(null, this);
    }
}
