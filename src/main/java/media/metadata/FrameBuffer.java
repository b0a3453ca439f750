/*
 * An input buffer of the given size with an added public lastTimestampUs field.
 */
package media.metadata;

import decoder.InputBuffer;

public final class FrameBuffer extends InputBuffer {

    public long lastTimestampUs;

    public FrameBuffer(int bufferSize) {
        super(bufferSize);
    }

}
