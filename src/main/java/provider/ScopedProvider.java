/*
 * Wraps a ScopedBinding so the first value its get produces is cached and handed back by every
 * later get. of builds the wrapper with the UNINITIALIZED marker, and get uses double-checked
 * locking over the volatile cachedValue, then releases the delegate.
 */
package provider;

public final class ScopedProvider implements Provider {

  /**
   * Sentinel that differs from any value a delegate can return, including null, so a cached null
   * still counts as initialized.
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * Both fields are volatile so a value written under the lock is visible to the unlocked read in
   * get on other threads.
   */
  public volatile ScopedBinding delegate;
  public volatile Object cachedValue;

  public static Provider of(ScopedBinding delegate) {
    // An argument that is already a ScopedProvider is returned as is instead of being wrapped
    // again.
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider scopedProvider = new ScopedProvider();
    scopedProvider.cachedValue = UNINITIALIZED;
    scopedProvider.delegate = delegate;
    return scopedProvider;
  }

  // Computes the delegate's value once under a lock and caches it; the delegate is dropped afterwards.
  @Override
  public final Object get() {
    // The unsynchronized volatile read is the fast path: once cachedValue holds a result, get
    // returns it without taking the lock.
    Object result = cachedValue;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Read again under the lock because another thread may have filled the cache between the
        // first check and acquiring the monitor.
        result = cachedValue;
        if (result == UNINITIALIZED) {
          ScopedBinding localProvider = delegate;
          result = localProvider.get();
          // The monitor is reentrant, so if the delegate called get on this provider recursively,
          // the inner call may already have stored a value; an inner A followed by an outer B
          // throws, while the same reference A twice is accepted.
          Object currentInstance = cachedValue;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          this.cachedValue = result;
          // After the value is stored later calls never reach the delegate; if the delegate throws
          // instead, cachedValue stays UNINITIALIZED and the next get tries again.
          delegate = null;
        }
      }
    }
    return result;
  }
}
