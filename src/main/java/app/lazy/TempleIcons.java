package app.lazy;

import lazyinit.Lazy2;
import lazyinit.LazyFactory;

public abstract class TempleIcons {
   /**
    * Case 2 builds the icon only on first access to the lazy holder.
    */
   public static final Lazy2 templeIcon = LazyFactory.lazy(new IconFactory(2));
}
