/*
 * Sets STORE$delegate once at class load to the result of x_2.S given InitLambda(20).
 */
package app.storage;

import app.work2.x_2;

import puja.form.InitLambda;

import tc0.a_2;

public abstract class StorageHolder {
    public static final a_2 STORE$delegate;

    static {
        a_2 module = x_2.S(new InitLambda(20));
        STORE$delegate = module;
    }
}
