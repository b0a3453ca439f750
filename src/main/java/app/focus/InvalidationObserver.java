/*
 * Ties a FocusOwnerImpl and an AndroidComposeView to two ObserverHolders. It schedules at most one
 * pending invalidateNodes call on the view at a time. The scheduled flag blocks repeat requests
 * once set. Adding the call to the view's L0 only when indexOf does not already find it keeps a
 * second matching entry out.
 */
package app.focus;

import androidx.compose.ui.platform.AndroidComposeView;

import g1.GlobalObserverRegistry;
import g1.ObserverHolder;
import g1.ViewConfig;

public final class InvalidationObserver
{
	public boolean scheduled;
	public final FocusOwnerImpl owner;
	public final AndroidComposeView view;
	public final ObserverHolder invalidatedNodes;
	public final ObserverHolder observedNodes;

	public InvalidationObserver(FocusOwnerImpl owner, AndroidComposeView view)
	{
		this.owner = owner;
		this.view = view;
		ObserverHolder defaultHolder = GlobalObserverRegistry.defaultHolder;
		this.invalidatedNodes = new ObserverHolder();
		this.observedNodes = new ObserverHolder();
	}

	// Queues a single invalidateNodes pass on the view.
	public final void scheduleInvalidation()
	{
		// Once scheduled is true, later calls do nothing until the flag is cleared.
		if (!this.scheduled)
		{
			androidx.room.k0_2 invalidateRef = new androidx.room.k0_2(0, this, InvalidationObserver.class, "invalidateNodes",
					"invalidateNodes()V", 0, 21);
			ViewConfig pending = this.view.L0;
			if (pending.indexOf(invalidateRef) < 0)
			{
				pending.add(invalidateRef);
			}
			// The flag is set even when the entry was already present, so a second call never
			// re-checks L0.
			this.scheduled = true;
			return;
		}
	}

}
