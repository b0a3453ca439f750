/*
 * Lite protobuf builder that passes its message instance to the runtime base builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ShapeBuilder extends GeneratedMessageLite.Builder {

    public ShapeBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
