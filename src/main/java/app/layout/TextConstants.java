/*
 * Sample text for LineOffsetCalculator: one line, and that line twice joined by a newline.
 */
package app.layout;

import kotlin.text.v_2;

public abstract class TextConstants {
    public static final String oneLineText = v_2.q(10, "H");
    public static final String twoLineText = TextConstants.oneLineText + "\n" + TextConstants.oneLineText;
}
