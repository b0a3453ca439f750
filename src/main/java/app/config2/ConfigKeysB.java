package app.config2;

import puja.form.IconProvider;

import v70.n_2;

import v70.x_2;

public abstract class ConfigKeysB {
    public static final x_2 KEY_B$delegate;

    static {
        KEY_B$delegate = n_2.b(new IconProvider(3));
    }
}
