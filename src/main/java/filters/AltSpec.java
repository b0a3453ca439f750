/*
 * Holds one shared composition local key whose default comes from a LazySerializerFactory built
 * with argument 15.
 */
package filters;

import teltaza.data.LazySerializerFactory;

import app.compose4.CompositionLocalKey;

public abstract class AltSpec {
   public static final CompositionLocalKey altCache = new CompositionLocalKey(new LazySerializerFactory(15));
}
