package app.lazy;

import kotlin.Lazy;
import lazyinit.LazyFactory;

public abstract class TuneIcons {
   /**
    * Case 3 builds the icon only on first access to the lazy holder.
    */
   public static final Lazy tuneIcon = LazyFactory.lazy(new IconFactory(3));
}
