package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over a GeneratedMessageLite message that adds nothing to the base constructor.
 */
public final class PathEffectBuilderD extends GeneratedMessageLite.Builder {
    public PathEffectBuilderD(GeneratedMessageLite message) {
        super(message);
    }
}
