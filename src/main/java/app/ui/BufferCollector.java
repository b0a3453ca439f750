/*
 * Collects splash events from a flow and adds each one to a shared observer registry. It then
 * rebuilds, from the whole buffer, a bit mask of which status events are present and stores it in
 * the channel state. Loading, started and result events are pushed whole. Error, progress and the
 * two holder types record only their carried value, and any other event adds nothing.
 */
package app.ui;

import kotlinx.coroutines.flow.FlowCollector;
import app.observer.GlobalObserverRegistry;
import app.splash.SplashError;
import app.splash.SplashEvent;
import app.splash.SplashLoading;
import app.splash.SplashProgress;
import app.splash.SplashResult;
import app.splash.SplashResultHolder;
import app.splash.SplashResultWrapper;
import app.splash.SplashStarted;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BufferCollector implements FlowCollector {
    public final GlobalObserverRegistry buffer;
    public final ChannelState state;

    public BufferCollector(GlobalObserverRegistry buffer, ChannelState state) {
        this.buffer = buffer;
        this.state = state;
    }

    @Override // app.dispatch2.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        SplashEvent event = (SplashEvent) obj;
        boolean z = event instanceof SplashLoading;
        GlobalObserverRegistry buffer = this.buffer;
        // The three status types are pushed as events so the scan below can find them; the other
        // types go through record() with their payload instead.
        if (!z && !(event instanceof SplashStarted) &&
                !(event instanceof SplashResult)) {
            if (event instanceof SplashError) {
                buffer.record(((SplashError) event).value);
            } else if (event instanceof SplashProgress) {
                buffer.record(((SplashProgress) event).value);
            } else if (event instanceof SplashResultHolder) {
                buffer.record(((SplashResultHolder) event).errorMessage);
            } else if (event instanceof SplashResultWrapper) {
                buffer.record(((SplashResultWrapper) event).value);
            }
        } else {
            buffer.push(event);
        }
        Object[] objArr = buffer.items;
        int i = buffer.size;
        // Bit 1 means started, bit 2 loading, bit 4 result. For example, a buffer holding a
        // loading and a result event gives 2|4 = 6, and a buffer with none of them gives 0.
        int statusFlags = 0;
        for (int i3 = 0; i3 < i; i3++) {
            SplashEvent statusEvent = (SplashEvent) objArr[i3];
            if (statusEvent instanceof SplashLoading) {
                // These getClass() calls only force a null check on state; they have no other
                // effect.
                this.state.getClass();
                statusFlags = 2 | statusFlags;
            } else if (statusEvent instanceof SplashStarted) {
                this.state.getClass();
                statusFlags |= 1;
            } else if (statusEvent instanceof SplashResult) {
                this.state.getClass();
                statusFlags |= 4;
            }
        }
        // The mask overwrites the previous one rather than being merged, because it was recomputed
        // from the full buffer on this emit.
        this.state.store.setFlags(statusFlags);
        return Unit.INSTANCE;
    }
}
