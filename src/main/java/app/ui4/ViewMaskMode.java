/*
 * Defines three masking modes, MASK, UNMASK and FORCE_MASK, with no extra data.
 */
package app.ui4;

public enum ViewMaskMode {
    MASK,
    UNMASK,
    FORCE_MASK
}
