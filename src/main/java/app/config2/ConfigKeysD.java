package app.config2;

import puja.form.IconProvider;

import v70.n_2;

import v70.x_2;

public abstract class ConfigKeysD {
    public static final x_2 KEY_D$delegate;

    static {
        KEY_D$delegate = n_2.b(new IconProvider(6));
    }
}
