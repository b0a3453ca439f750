/*
 * Holds one lazily created value, built on first access from IconProvider(8).
 */
package app.config2;

import puja.form.IconProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class ConfigKeysF {
    public static final Lazy KEY_F$delegate;

    static {
        KEY_F$delegate = LazyKt.lazy(new IconProvider(8));
    }
}
