/*
 * Character style whose drawing hook leaves the TextPaint untouched, so text it covers draws as it
 * would without it.
 */
package app.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoOpCharacterStyle extends CharacterStyle {

    /**
     * Leaves the paint unchanged.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
