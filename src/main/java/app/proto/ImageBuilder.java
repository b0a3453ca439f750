/*
 * Lite protobuf builder that passes its message instance to the runtime base builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ImageBuilder extends GeneratedMessageLite.Builder {

    public ImageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
