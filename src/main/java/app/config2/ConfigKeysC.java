/*
 * Holds one lazily created value, built on first access from IconProvider(5).
 */
package app.config2;

import puja.form.IconProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class ConfigKeysC {
    public static final Lazy KEY_C$delegate;

    static {
        KEY_C$delegate = LazyKt.lazy(new IconProvider(5));
    }
}
