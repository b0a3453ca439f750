/*
 * Builds one value from ModuleFactory(2) on first access and caches it afterwards.
 */
package config;

import app.player2.ModuleFactory;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class DelayConfigTwo {
    public static final Lazy value = LazyKt.lazy(new ModuleFactory(2));
}
