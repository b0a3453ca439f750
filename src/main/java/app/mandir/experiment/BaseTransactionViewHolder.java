package app.mandir.experiment;

import android.view.View;

import holder.BaseViewHolder;

/**
 * Base view holder that binds a transaction item.
 */
public abstract class BaseTransactionViewHolder extends BaseViewHolder {
    public BaseTransactionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses fill their views from the given item on each bind.
     */
    public abstract void bind(TransactionItem item);
}
