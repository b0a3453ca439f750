/*
 * On a long click, a pending transaction id on the item goes to the callback's onLongPress and is
 * then consumed on the item. It returns true to mark the event handled. With no pending id it
 * returns false.
 */
package app.mandir.experiment;

import android.view.View;

public final class TransactionLongClickListener implements View.OnLongClickListener {

        public final TimeoutHandler item;
        public final TimeoutCallbacks callback;

        public TransactionLongClickListener(TimeoutHandler item, TimeoutCallbacks listener) {
            this.item = item;
            this.callback = listener;
        }
    @Override
    public final boolean onLongClick(View v) {
        TimeoutHandler item = this.item;
        Long pendingId = item.pendingId;
        if (pendingId != null) {
            long transactionId = pendingId;
            this.callback.onLongPress.invoke(pendingId);
            item.consume(transactionId);
            return true;
        }
        return false;
    }
}
