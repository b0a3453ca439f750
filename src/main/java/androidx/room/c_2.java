/*
 * Declares one getter that returns a Delegate.
 */
package androidx.room;

import delegate.Delegate;

public interface c_2 {
   Delegate getDelegate();
}
