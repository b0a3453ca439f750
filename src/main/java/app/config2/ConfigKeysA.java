package app.config2;

import puja.form.IconProvider;

import v70.n_2;

import v70.x_2;

public abstract class ConfigKeysA {
    public static final x_2 KEY_A$delegate;

    static {
        KEY_A$delegate = n_2.b(new IconProvider(2));
    }
}
