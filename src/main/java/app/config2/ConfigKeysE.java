/*
 * Holds one lazily created value, built on first access from IconProvider(7).
 */
package app.config2;

import puja.form.IconProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class ConfigKeysE {
    public static final Lazy KEY_E$delegate;

    static {
        KEY_E$delegate = LazyKt.lazy(new IconProvider(7));
    }
}
