/*
 * Holds one lazily created value, built on first access from IconProvider(9).
 */
package app.config2;

import puja.form.IconProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class ConfigKeysG {
    public static final Lazy KEY_G$delegate;

    static {
        KEY_G$delegate = LazyKt.lazy(new IconProvider(9));
    }
}
