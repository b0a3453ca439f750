/*
 * Holds one static value, built once at class load from DefaultValueProvider(28).
 */
package app.flow4;

import app.ordertracker.DefaultValueProvider;

import app.compose4.c0_2;

public abstract class FlowCache {
   public static final c0_2 cachedProvider = r2.i_2.o(new DefaultValueProvider(28));
}
