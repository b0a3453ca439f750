/*
 * Builds three shared c0_2 values once at class load, each from r2.i_2.o wrapping a ServiceFactory
 * created with 20, 21 and 22.
 */
package app.content;

import app.state4.ServiceFactory;

import app.compose4.c0_2;

public abstract class SpacingTokens {
    public static final c0_2 spacingSmall;
    public static final c0_2 spacingMedium;
    public static final c0_2 spacingLarge;

    static {
        spacingSmall = r2.i_2.o(new ServiceFactory(20));
        spacingMedium = r2.i_2.o(new ServiceFactory(21));
        spacingLarge = r2.i_2.o(new ServiceFactory(22));
    }
}
