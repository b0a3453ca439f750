package config;

import app.player2.ModuleFactory;

import lazy.LazyFactory;
import kotlin.Lazy;

/**
 * Holds one shared lazy value built from ModuleFactory with argument 5.
 */
public abstract class DelayConfigFive {
    /**
     * Static final, so every caller shares this one holder.
     */
    public static final Lazy value = LazyFactory.lazy(new ModuleFactory(5));
}
