/*
 * Wraps either a mutation-error message or a display frame as a timed event and renders it as a
 * bracketed record whose first field is the offset from a given start timestamp. The constructor
 * used fixes both the event type and what `message` holds, and formatTime casts `message` back
 * according to that type, so the two must stay paired. Error records carry the escaped message in
 * quotes, while frame records carry the frame id and a hash of the frame's serialized protobuf.
 */
package frame

import app.crypto.HashUtils
import app.frames.DisplayFrame
import app.proto.FrameProto
import app.state.EventType
import app.state.TimedSource

class TimedEvent : TimedSource {
  override val type: EventType
  /**
   * Holds a String when type is MutationError and a DisplayFrame otherwise; the casts in
   * formatTime depend on this pairing.
   */
  private val message: Any

  constructor(timestamp: Long, errorMessage: String) : super(timestamp) {
    type = EventType.MutationError
    message = errorMessage
  }

  constructor(frame: DisplayFrame) : super(frame.timestamp) {
    type = EventType.Mutation
    message = frame
  }

  override fun formatTime(firstTimestamp: Long): String {
    return when (type) {
      EventType.MutationError -> {
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled, and CRLF is replaced before LF so it becomes one space, not two; for example
        // a"b on two lines becomes a\"b b.
        val escapedMessage =
            (message as String)
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\r\n", " ")
                .replace("\n", " ")
        "[${timestamp - firstTimestamp},${type.customOrdinal},\"$escapedMessage\"]"
      }

      else -> {
        val screenFrame = message as DisplayFrame
        val protoBuilder = FrameProto.newBuilder()
        // The offset is computed in doubles, so a frame at 1500 with a first timestamp of 1000 is
        // stored as 500.0.
        protoBuilder.setTimestamp(screenFrame.timestamp.toDouble() - firstTimestamp.toDouble())
        protoBuilder.setViewHierarchy(screenFrame.viewHierarchy.toProto())
        protoBuilder.setName(screenFrame.screenMetadata.name)
        protoBuilder.setOrientation(screenFrame.screenMetadata.orientation)
        protoBuilder.setScreenWidth(screenFrame.screenWidth)
        protoBuilder.setScreenHeight(screenFrame.screenHeight)
        protoBuilder.setKeyboardHeight(screenFrame.keyboardHeight)
        protoBuilder.setSystemBackgroundColor(screenFrame.systemBackgroundColor)
        protoBuilder.setDensity(screenFrame.density)
        // Commands are converted with command() rather than toProto(), unlike the other lists.
        protoBuilder.addAllCommands(screenFrame.commands.map { command -> command.command() })
        protoBuilder.addAllTypefaces(screenFrame.typefaces.map { typeface -> typeface.toProto() })
        protoBuilder.addAllImages(screenFrame.images.map { image -> image.toProto() })
        protoBuilder.addAllTextBlobs(screenFrame.textBlobs.map { textBlob -> textBlob.toProto() })
        protoBuilder.addAllVertices(screenFrame.vertices.map { vertex -> vertex.toProto() })
        protoBuilder.addAllPaints(screenFrame.paints.map { paint -> paint.toProto() })
        protoBuilder.addAllPaths(screenFrame.paths.map { path -> path.toProto() })
        protoBuilder.addAllSubDisplayFrames(
            screenFrame.subDisplayFrames.map { subDisplayFrame -> subDisplayFrame.toProto() }
        )
        // The frame's protobuf bytes are encoded into a string that goes into the record
        val protoHash: String = HashUtils.hash(protoBuilder.build().toByteArray(), false)
        "[${timestamp - firstTimestamp},${type.customOrdinal},${screenFrame.id},\"$protoHash\",\"\",-2,3]"
      }
    }
  }
}
