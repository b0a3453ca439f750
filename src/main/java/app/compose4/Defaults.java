/*
 * Holds one shared composition-local map, set at class load to PersistentCompositionLocalMap.EMPTY
 * and returned by CompositionContext.getDefaultContext.
 */
package app.compose4;

import app.composition.PersistentCompositionLocalMap;

public abstract class Defaults {
    public static final PersistentCompositionLocalMap defaultValue;

    static {
        PersistentCompositionLocalMap persistentCompositionLocalMapEmptyOf = PersistentCompositionLocalMap.EMPTY;
        defaultValue = persistentCompositionLocalMapEmptyOf;
    }
}
