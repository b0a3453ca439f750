package app.icons;

import iconinit.IconInitializer;

import lazyinit.Lazy2;
import lazyinit.LazyFactory;

public abstract class IconHolder19 {
    /**
     * Lazily built icon from initializer 19, created on first access.
     */
    public static final Lazy2 lazyIcon = LazyFactory.create(new IconInitializer(19));
}
