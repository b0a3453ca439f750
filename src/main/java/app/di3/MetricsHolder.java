/*
 * Sets METRICS$delegate once at class load to the result of x_2.S given InitLambda(19).
 */
package app.di3;

import app.work2.x_2;

import puja.form.InitLambda;

import tc0.a_2;

public abstract class MetricsHolder {
    public static final a_2 METRICS$delegate;

    static {
        a_2 module = x_2.S(new InitLambda(19));
        METRICS$delegate = module;
    }
}
