/*
 * Lite protobuf builder that passes its message instance to the runtime base builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LayerBuilder extends GeneratedMessageLite.Builder {

    public LayerBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
