/*
 * Holds one lazily created value, built on first access from IconProvider(6).
 */
package app.config2;

import puja.form.IconProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class ConfigKeysD {
    public static final Lazy KEY_D$delegate;

    static {
        KEY_D$delegate = LazyKt.lazy(new IconProvider(6));
    }
}
