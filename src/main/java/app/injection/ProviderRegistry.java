/*
 * Holds one static moduleBuilder, created once at class load by x_2.S from a DispatchFunction
 * built with 26.
 */
package app.injection;

import app.components.DispatchFunction;

import app.work2.x_2;

public abstract class ProviderRegistry {

    public static final tc0.a_2 moduleBuilder =
            x_2.S(new DispatchFunction(26));
}
