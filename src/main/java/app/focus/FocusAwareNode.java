/*
 * Registers itself in focusOwner.nodes on attach and removes itself on detach, so focusOwner must
 * be set before attaching.
 */
package app.focus;

import f3.FocusNodeBase;

public final class FocusAwareNode extends FocusNodeBase implements FocusAware {
    public FocusNodeRegistry focusOwner;

    @Override
    public final void onAttach()
    {
        this.focusOwner.nodes.add(this);
    }

    @Override
    public final void onDetach()
    {
        this.focusOwner.nodes.remove(this);
    }
}
