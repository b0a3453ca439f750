/*
 * Runnable that defers one of three static DataTrackingHandler calls, each given the handler,
 * context and attribute captured at construction. The int supplied when constructing it selects
 * which call runs. All fields are final, so one object performs the same call every time run is
 * invoked.
 */
package app.tracking.callbacks;

import android.content.Context;

import com.moengage.core.internal.data.DataTrackingHandler;
import com.moengage.core.internal.model.Attribute;

public final class DataTrackingRunnable implements Runnable {

    public final Attribute attribute;

    public final Context context;

    public final int caseIndex;

    public final DataTrackingHandler handler;

    public DataTrackingRunnable(
            DataTrackingHandler handler,
            Context context,
            Attribute attribute,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.context = context;
        this.attribute = attribute;
    }

    @Override
    public final void run() {
        // caseIndex 0 runs k and 1 runs b, each returning right away; any other value, such as 2
        // or -1, falls through the switch to n.
        switch (this.caseIndex) {
            case 0: {
                DataTrackingHandler.k(this.handler, this.context, this.attribute);
                return;
            }
            case 1: {
                DataTrackingHandler.b(this.handler, this.context, this.attribute);
                return;
            }
        }
        DataTrackingHandler.n(this.handler, this.context, this.attribute);
    }
}
