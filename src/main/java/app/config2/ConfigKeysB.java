/*
 * Holds one lazily created value, built on first access from IconProvider(3).
 */
package app.config2;

import puja.form.IconProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class ConfigKeysB {
    public static final Lazy KEY_B$delegate;

    static {
        KEY_B$delegate = LazyKt.lazy(new IconProvider(3));
    }
}
