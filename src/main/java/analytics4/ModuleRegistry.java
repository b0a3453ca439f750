/*
 * Holds eight static NullableType values, each made once at class load by passing a factory object
 * to ComposeUtils.localOf.
 */
package analytics4;

import app.compose4.ComposeUtils;
import app.compose4.NullableType;

import factories.DefaultValueFactory;

public abstract class ModuleRegistry {

   /**
    * Each of the six providers gets its own DefaultValueFactory instance, all built with the same
    * argument.
    */
   public static final NullableType primaryProvider = ComposeUtils.localOf(new DefaultValueFactory(29));
   public static final NullableType secondaryProvider = ComposeUtils.localOf(new DefaultValueFactory(29));
   public static final NullableType tertiaryProvider = ComposeUtils.localOf(new DefaultValueFactory(29));
   public static final NullableType quaternaryProvider = ComposeUtils.localOf(new DefaultValueFactory(29));
   public static final NullableType quinaryProvider = ComposeUtils.localOf(new DefaultValueFactory(29));
   public static final NullableType senaryProvider = ComposeUtils.localOf(new DefaultValueFactory(29));
   /**
    * ServiceFactory here is the analytics4 one, where index 0 yields the Integer 0 and index 1
    * yields Boolean.TRUE.
    */
   public static final NullableType firstFactory = ComposeUtils.localOf(new ServiceFactory(0));

   public static final NullableType secondFactory = ComposeUtils.localOf(new ServiceFactory(1));
}
