/*
 * Holds one captured display frame: screen size, keyboard height, background colour, density,
 * session and page flags and the view hierarchy, plus the drawing resources copied from a
 * ParseResult when the frame is built. Each nested parse result becomes a SubDisplayFrame, and
 * those recurse, so a frame is the root of a tree of drawing layers. equals, hashCode and toString
 * all cover every field, so two frames are equal only when both the metadata and every resource
 * list match.
 */
package app.frames

import app.chart.FontStyle
import tormedex.DrawCommand
import hierarchy.ViewHierarchy
import image.ImageData
import paint.Paint2
import io.ktor.http.parsing.ParseResult
import app.graphics.Path2
import screen.ScreenMetadata
import textblob.TextBlobData
import vertices.VerticesData

class DisplayFrame(
    override val timestamp: Long,
    val isKeyFrame: Boolean,
    val viewHierarchy: ViewHierarchy,
    override val screenMetadata: ScreenMetadata,
    val screenWidth: Int,
    val screenHeight: Int,
    val keyboardHeight: Int,
    val systemBackgroundColor: Int,
    val density: Float,
    val isForceStartNewSessionFirstFrame: Boolean,
    val isNewPageFirstFrame: Boolean,
    parseResult: ParseResult
) : Frame {
    /**
     * commands, images and textBlobs are public vars. Because equals and hashCode read them,
     * reassigning one changes the frame's hash, so a frame must not be reassigned while it sits in
     * a hash-based set or map.
     */
    var commands: List<DrawCommand> = parseResult.commands
    private val typefaces: List<FontStyle> = parseResult.typefaces
    var images: List<ImageData> = parseResult.images
    var textBlobs: List<TextBlobData> = parseResult.textBlobs
    private val vertices: List<VerticesData> = parseResult.vertices
    /**
     * Kept as ArrayList, the concrete type ParseResult provides, not as a read-only List.
     */
    private var paints: ArrayList<Paint2> = parseResult.paints
    private val paths: List<Path2> = parseResult.paths
    /**
     * Wraps each child parse result in order; an empty subParseResults gives an empty, still
     * mutable list.
     */
    val subDisplayFrames: MutableList<SubDisplayFrame> =
        parseResult.subParseResults.map { SubDisplayFrame(it) }.toMutableList()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayFrame) {
            return false
        }
        // density goes through compareTo instead of ==, so NaN equals NaN and 0.0f differs from
        // -0.0f, which agrees with Float.hashCode used in hashCode.
        return timestamp == other.timestamp && isKeyFrame == other.isKeyFrame &&
            viewHierarchy == other.viewHierarchy && screenMetadata == other.screenMetadata &&
            screenWidth == other.screenWidth && screenHeight == other.screenHeight &&
            keyboardHeight == other.keyboardHeight && systemBackgroundColor == other.systemBackgroundColor &&
            density.compareTo(other.density) == 0 &&
            isForceStartNewSessionFirstFrame == other.isForceStartNewSessionFirstFrame &&
            isNewPageFirstFrame == other.isNewPageFirstFrame && commands == other.commands &&
            typefaces == other.typefaces && images == other.images && textBlobs == other.textBlobs &&
            vertices == other.vertices && paints == other.paints && paths == other.paths &&
            subDisplayFrames == other.subDisplayFrames
    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier, and Int overflow
     * wraps silently. For example, timestamp 5 hashes to 5, and with isKeyFrame true the next step
     * gives 5*31+1 = 156.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = result * 31 + (if (isKeyFrame) 1 else 0)
        result = result * 31 + viewHierarchy.hashCode()
        result = result * 31 + screenMetadata.hashCode()
        result = result * 31 + screenWidth
        result = result * 31 + screenHeight
        result = result * 31 + keyboardHeight
        result = result * 31 + systemBackgroundColor
        // Float.hashCode is based on the bit pattern, matching the compareTo test in equals.
        result = result * 31 + density.hashCode()
        result = result * 31 + (if (isForceStartNewSessionFirstFrame) 1 else 0)
        // Slot of the force-start callback, which is always null and hashes to 0
        result = result * 31
        // The slot after the force-start flag is multiplied without an addend, so this flag lands
        // one position later than its order in the constructor.
        result = result * 31 + (if (isNewPageFirstFrame) 1 else 0)
        result = result * 31 + commands.hashCode()
        result = result * 31 + typefaces.hashCode()
        result = result * 31 + images.hashCode()
        result = result * 31 + textBlobs.hashCode()
        result = result * 31 + vertices.hashCode()
        result = result * 31 + paints.hashCode()
        result = result * 31 + paths.hashCode()
        return result * 31 + subDisplayFrames.hashCode()
    }

    /**
     * The callback is printed as the literal text null to match its zero hash slot; every resource
     * list is printed in full, so the text grows with the frame's contents.
     */
    override fun toString(): String {
        return "DisplayFrame(timestamp=$timestamp, isKeyFrame=$isKeyFrame, viewHierarchy=$viewHierarchy, " +
            "screenMetadata=$screenMetadata, screenWidth=$screenWidth, screenHeight=$screenHeight, " +
            "keyboardHeight=$keyboardHeight, systemBackgroundColor=$systemBackgroundColor, density=$density, " +
            "isForceStartNewSessionFirstFrame=$isForceStartNewSessionFirstFrame, " +
            "forceStartNewSessionCallback=null, isNewPageFirstFrame=$isNewPageFirstFrame, commands=$commands, " +
            "typefaces=$typefaces, images=$images, textBlobs=$textBlobs, vertices=$vertices, paints=$paints, " +
            "paths=$paths, subDisplayFrames=$subDisplayFrames)"
    }
}
