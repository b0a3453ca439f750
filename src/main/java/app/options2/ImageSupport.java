package app.options2;

/**
 * Lists four image-support levels, with ordinals 0 for Unsupported to 3 for Web.
 */
public enum ImageSupport {
    Unsupported,
    Image,
    Typeface,
    Web
}
