package app.options2;

/**
 * Declares a single method, describe, whose untyped result implementers choose.
 */
public interface Describable {
    Object describe();
}
