/*
 * Holds one nested drawing layer built from a ParseResult: the seven resource lists, plus a child
 * SubDisplayFrame for each child parse result, recursing until a result has no children. toProto
 * turns that tree depth-first into a SubDisplayFrameProto. equals, hashCode and toString consider
 * only the resource lists and children, with no screen metadata.
 */
package app.frames

import app.chart.FontStyle
import app.options2.Describable
import app.proto.DrawCommandProto
import app.proto.SubDisplayFrameProto
import tormedex.DrawCommand
import image.ImageData
import paint.Paint2
import io.ktor.http.parsing.ParseResult
import app.graphics.Path2
import textblob.TextBlobData
import vertices.VerticesData

class SubDisplayFrame(
    parseResult: ParseResult
) : Describable {
    val commands: List<DrawCommand> = parseResult.commands
    val typefaces: List<FontStyle> = parseResult.typefaces
    val images: List<ImageData> = parseResult.images
    val textBlobs: List<TextBlobData> = parseResult.textBlobs
    val vertices: List<VerticesData> = parseResult.vertices
    val paints: ArrayList<Paint2> = parseResult.paints
    val paths: List<Path2> = parseResult.paths
    val subDisplayFrames: MutableList<SubDisplayFrame> =
        parseResult.subParseResults.map { SubDisplayFrame(it) }.toMutableList()

    /** Builds the protobuf message for this frame, nested frames included. */
    fun toProto(): SubDisplayFrameProto {
        val builder = SubDisplayFrameProto.newBuilder()
        // Each command's toProto result is cast to DrawCommandProto; a command whose proto is
        // another type throws ClassCastException and the whole message is never built.
        builder.addAllCommands(commands.map { it.toProto() as DrawCommandProto })
        builder.addAllTypefaces(typefaces.map { it.toProto() })
        builder.addAllImages(images.map { it.toProto() }.toList())
        builder.addAllTextBlobs(textBlobs.map { it.toProto() }.toList())
        builder.addAllVertices(vertices.map { it.toProto() }.toList())
        builder.addAllPaints(paints.map { it.toProto() }.toList())
        builder.addAllPaths(paths.map { it.toProto() }.toList())
        // Each child builds its complete proto before it is added, so nesting depth equals
        // recursion depth, and list order is kept from the ParseResult.
        builder.addAllSubDisplayFrames(subDisplayFrames.map { it.toProto() }.toList())
        return builder.build()
    }

    /**
     * Equality is structural and recursive through subDisplayFrames.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubDisplayFrame) {
            return false
        }
        return commands == other.commands && typefaces == other.typefaces && images == other.images &&
            textBlobs == other.textBlobs && vertices == other.vertices && paints == other.paints &&
            paths == other.paths && subDisplayFrames == other.subDisplayFrames
    }

    /**
     * An empty list hashes to 1, so a frame with no resources steps through 1, then 32, then 993,
     * and so on, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = commands.hashCode()
        result = result * 31 + typefaces.hashCode()
        result = result * 31 + images.hashCode()
        result = result * 31 + textBlobs.hashCode()
        result = result * 31 + vertices.hashCode()
        result = result * 31 + paints.hashCode()
        result = result * 31 + paths.hashCode()
        return result * 31 + subDisplayFrames.hashCode()
    }

    override fun toString(): String {
        return "SubDisplayFrame(commands=$commands, typefaces=$typefaces, images=$images, textBlobs=$textBlobs, " +
            "vertices=$vertices, paints=$paints, paths=$paths, subDisplayFrames=$subDisplayFrames)"
    }
}
