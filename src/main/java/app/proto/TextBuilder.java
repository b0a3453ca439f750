/*
 * Lite protobuf builder that passes its message instance to the runtime base builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class TextBuilder extends GeneratedMessageLite.Builder {

    public TextBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
