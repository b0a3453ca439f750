/*
 * Sets LOGGER$delegate once at class load to the result of x_2.S given InitLambda(18).
 */
package app.logging;

import app.work2.x_2;

import puja.form.InitLambda;

import tc0.a_2;

public abstract class LoggerHolder {
    public static final a_2 LOGGER$delegate;

    static {
        a_2 module = x_2.S(new InitLambda(18));
        LOGGER$delegate = module;
    }
}
