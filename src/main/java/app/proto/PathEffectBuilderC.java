package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over a GeneratedMessageLite message that adds nothing to the base constructor.
 */
public final class PathEffectBuilderC extends GeneratedMessageLite.Builder {
    public PathEffectBuilderC(GeneratedMessageLite message) {
        super(message);
    }
}
