/*
 * Creates a java.util.logging Logger named after the owning class on the first call to a, and
 * returns that same instance on later calls.
 */
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public final class LazyClassLogger {
    public volatile Logger c;
    public final Object a = new Object();
    public final String b;

    public LazyClassLogger(final Class<?> ownerClass) {
        this.b = ownerClass.getName();
    }

    public final Logger a() {
        // Reading the volatile field first lets later calls skip the lock. The second check under
        // the lock stops two racing threads from both creating and assigning a logger.
        Logger current = this.c;
        if (current != null) {
            return current;
        }
        synchronized (this.a) {
            Logger existing = this.c;
            if (existing == null) {
                existing = Logger.getLogger(this.b);
                this.c = existing;
            }
            return existing;
        }
    }
}
