package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Lite protobuf builder that passes the instance it is given to the library base.
 */
public final class LayerOptionsBuilder extends GeneratedMessageLite.Builder {
    public LayerOptionsBuilder(GeneratedMessageLite builder) {
        super(builder);
    }
}
