package app.icons;

import iconinit.IconInitializer;

import lazyinit.Lazy2;
import lazyinit.LazyFactory;

public abstract class IconHolder17 {
    /**
     * Lazily built icon from initializer 17, created on first access.
     */
    public static final Lazy2 lazyIcon = LazyFactory.create(new IconInitializer(17));
}
