package app.options3;

/** Simple options holder. */
public final class Options {
    /**
     * Plain mutable flag; defaults to false until a caller sets it.
     */
    public boolean enabled;
}
