package androidx.compose.ui.platform

/**
 * The app's holder of the source and exact location that the last screen opened was reached from
 * (its name is the shrinker's, in a library package): EditProfileFragment sets both from its
 * arguments, and the offerings adapters and the navagrah profile hand `e` on as their source.
 * Both start as "".
 */
object u2_2 {
    /** The source. */
    @JvmField
    var e: String = ""

    /** The exact location. */
    @JvmField
    var f: String = ""
}
