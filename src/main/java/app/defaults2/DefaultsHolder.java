/*
 * Holds one shared value built by LazyValueFactory on first access.
 */
package app.defaults2;

import app.payment.web.LazyValueFactory;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class DefaultsHolder {
    public static final Lazy DEFAULT = LazyKt.lazy(new LazyValueFactory(11));
}
