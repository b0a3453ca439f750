/*
 * Holds three fixed four-byte tags, one per named font signature.
 */
package app.font;

public abstract class FontSignatures {
    public static final byte[] TRUE_TYPE_TAG = {0, 1, 0, 0};
    public static final byte[] OTTO_TAG = {79, 84, 84, 79};
    public static final byte[] TTC_TAG = {116, 116, 99, 102};
}
