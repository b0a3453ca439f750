package app.config2;

import puja.form.IconProvider;

import v70.n_2;

import v70.x_2;

public abstract class ConfigKeysE {
    public static final x_2 KEY_E$delegate;

    static {
        KEY_E$delegate = n_2.b(new IconProvider(7));
    }
}
