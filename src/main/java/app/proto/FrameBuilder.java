/*
 * Lite protobuf builder that passes its message instance to the runtime base builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class FrameBuilder extends GeneratedMessageLite.Builder {

    public FrameBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
