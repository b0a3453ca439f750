/*
 * Wraps any throwable as an IOException's cause. The standard constructor takes its message from
 * the cause's toString.
 */
package app.http.client;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(Throwable th) {
        super(th);
    }
}
