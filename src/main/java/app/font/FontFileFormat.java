/*
 * Enumerates the font file kinds TTF, OTF and TTC, plus UNSUPPORTED.
 */
package app.font;

public enum FontFileFormat {
    TTF,
    OTF,
    TTC,
    UNSUPPORTED
}
