/*
 * Turns a request to prefetch one lazy-layout item into a cancellable request scope and hands it
 * to the executor of the current item provider. With no provider set, nothing is scheduled and the
 * shared DorreTroController.EMPTY is returned.
 */
package lazy.layout;

import com.google.firebase.messaging.r_2;
import app.messaging.TypedHolder;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Constraints;

public final class PrefetchScheduler {
    public final Function1 prefetchCallback;
    public LazyLayoutItemProvider itemProvider;
    public final TypedHolder holder;
    public int startIndex;
    public int endIndex;
    public int counter;

    public PrefetchScheduler(final Function1 function1) {
        this.holder = new TypedHolder(21);
        // Both bounds start at -1, outside any valid item index.
        this.startIndex = -1;
        this.endIndex = -1;
        this.prefetchCallback = function1;
    }

    public final CancelListener schedulePrefetch(final int index, final long constraints, final boolean urgent, final Function1 function1) {
        final LazyLayoutItemProvider provider = this.itemProvider;
        if(provider != null) {
            // The provider's executor must be a PrefetchExecutor, or this cast throws
            // ClassCastException.
            final PrefetchExecutor executor = (PrefetchExecutor)provider.executor;
            final boolean isViewExecutor = executor instanceof ViewPrefetchExecutor;
            final TypedHolder holder = this.holder;
            final PrefetchRequestScopeImpl prefetchRequestScopeImpl = new PrefetchRequestScopeImpl(provider, index, holder, function1);
            prefetchRequestScopeImpl.constraints = new Constraints(constraints);
            // A ViewPrefetchExecutor gets the request queued with tag 1 when urgent and tag 0
            // otherwise. Its view posts the executor only when posted is false, and posted is set
            // to true first, so later requests made while it stays true just join the queue.
            if(isViewExecutor) {
                if(urgent) {
                    final ViewPrefetchExecutor viewExecutor = (ViewPrefetchExecutor)executor;
                    viewExecutor.queue.add(new HttpRequestQueue(1, prefetchRequestScopeImpl));
                    if(!viewExecutor.posted) {
                        viewExecutor.posted = true;
                        viewExecutor.view.post(viewExecutor);
                    }
                }
                else {
                    final ViewPrefetchExecutor otherExecutor = (ViewPrefetchExecutor)executor;
                    otherExecutor.queue.add(new HttpRequestQueue(0, prefetchRequestScopeImpl));
                    if(!otherExecutor.posted) {
                        otherExecutor.posted = true;
                        otherExecutor.view.post(otherExecutor);
                    }
                }
            }
            else {
                // Any other executor type does its own scheduling.
                executor.schedule(prefetchRequestScopeImpl);
            }
            r_2.A(index, "compose:lazy:schedule_prefetch:index");
            // The same scope object is returned as the CancelListener for this request.
            return prefetchRequestScopeImpl;
        }
        return DorreTroController.EMPTY;
    }
}
