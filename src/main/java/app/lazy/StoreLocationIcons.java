package app.lazy;

import kotlin.Lazy;
import lazyinit.LazyFactory;

public abstract class StoreLocationIcons {
   /**
    * Case 1 builds the icon only on first access to the lazy holder.
    */
   public static final Lazy storeLocationIcon = LazyFactory.lazy(new IconFactory(1));

}
