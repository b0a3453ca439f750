package app.lazy;

import lazyinit.Lazy2;
import lazyinit.LazyFactory;

public abstract class StoreLocationIcons {
   /**
    * Case 1 builds the icon only on first access to the lazy holder.
    */
   public static final Lazy2 storeLocationIcon = LazyFactory.lazy(new IconFactory(1));

}
