/*
 * Holds one lazily created value, built on first access from IconProvider(2).
 */
package app.config2;

import puja.form.IconProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class ConfigKeysA {
    public static final Lazy KEY_A$delegate;

    static {
        KEY_A$delegate = LazyKt.lazy(new IconProvider(2));
    }
}
