package app.media;

/**
 * The companion of {@link ImageFormat} (its Companion field); nothing calls a member of it.
 */
public final class ImageFormatCompanion {
}
