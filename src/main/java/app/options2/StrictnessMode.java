package app.options2;

/**
 * Lists three strictness levels: Strict is 0, Balanced 1, Relaxed 2.
 */
public enum StrictnessMode {
    Strict,
    Balanced,
    Relaxed
}
