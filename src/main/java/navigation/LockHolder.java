/*
 * Holds one Monitor, created per instance, for callers to lock on.
 */
package navigation;

import sync.Monitor;

public final class LockHolder
{
    public final Monitor lock;

    public LockHolder() {
        this.lock = new Monitor();
    }
}
