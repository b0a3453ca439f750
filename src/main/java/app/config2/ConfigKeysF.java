package app.config2;

import puja.form.IconProvider;

import v70.n_2;

import v70.x_2;

public abstract class ConfigKeysF {
    public static final x_2 KEY_F$delegate;

    static {
        KEY_F$delegate = n_2.b(new IconProvider(8));
    }
}
