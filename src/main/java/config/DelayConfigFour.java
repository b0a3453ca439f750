package config;

import app.player2.ModuleFactory;

import lazy.LazyFactory;
import lazy.Lazy2;

/**
 * Holds one shared lazy value built from ModuleFactory with argument 4.
 */
public abstract class DelayConfigFour {
    /**
     * Static final, so every caller shares this one holder.
     */
    public static final Lazy2 value = LazyFactory.lazy(new ModuleFactory(4));
}
