/*
 * Holds one shared composition local key, like AltSpec's but built with factory argument 14.
 */
package filters;

import teltaza.data.LazySerializerFactory;

import app.compose4.CompositionLocalKey;

public abstract class DefaultSpec {
   public static final CompositionLocalKey sharedCache = new CompositionLocalKey(new LazySerializerFactory(14));
}
