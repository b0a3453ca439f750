/*
 * Kotlin Function0 that, when invoked, returns the result of one of eight static
 * DataTrackingHandler methods applied to the stored handler. The method is picked by the int given
 * at construction, and both fields are final, so repeated invocations call the same method.
 */
package app.tracking.callbacks;

import com.moengage.core.internal.data.DataTrackingHandler;

import kotlin.jvm.functions.Function0;

public final class DataTrackingSupplier implements Function0 {

    public final int caseIndex;

    public final DataTrackingHandler handler;

    public DataTrackingSupplier(
            DataTrackingHandler handler,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
    }

    public final Object invoke() {
        // Cases are listed from 6 down to 0, but each returns directly, so their order does not
        // matter: 0 selects i, 1 e, 2 f, 3 l, 4 m, 5 h and 6 g.
        switch (this.caseIndex) {
            case 6: {
                return DataTrackingHandler.g(this.handler);
            }
            case 5: {
                return DataTrackingHandler.h(this.handler);
            }
            case 4: {
                return DataTrackingHandler.m(this.handler);
            }
            case 3: {
                return DataTrackingHandler.l(this.handler);
            }
            case 2: {
                return DataTrackingHandler.f(this.handler);
            }
            case 1: {
                return DataTrackingHandler.e(this.handler);
            }
            case 0: {
                return DataTrackingHandler.i(this.handler);
            }
        }
        // Reached for any index outside 0 to 6, for example 7 or -1, which yields c.
        return DataTrackingHandler.c(this.handler);
    }
}
