package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over a GeneratedMessageLite message that adds nothing to the base constructor.
 */
public final class PathEffectBuilderA extends GeneratedMessageLite.Builder {
    public PathEffectBuilderA(GeneratedMessageLite message) {
        super(message);
    }
}
