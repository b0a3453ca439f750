package app.lazy;

import kotlin.Lazy;
import lazyinit.LazyFactory;

public abstract class TempleIcons {
   /**
    * Case 2 builds the icon only on first access to the lazy holder.
    */
   public static final Lazy templeIcon = LazyFactory.lazy(new IconFactory(2));
}
