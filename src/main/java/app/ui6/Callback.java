package app.ui6;

/**
 * An empty interface with no methods, usable as a common marker type.
 */
public interface Callback {}
