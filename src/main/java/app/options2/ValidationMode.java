package app.options2;

/**
 * Same names as StrictnessMode but Balanced is ordinal 0, so ordinals are not interchangeable.
 */
public enum ValidationMode {
    Balanced,
    Strict,
    Relaxed
}
