package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over a GeneratedMessageLite message that adds nothing to the base constructor.
 */
public final class PathEffectBuilderB extends GeneratedMessageLite.Builder {
    public PathEffectBuilderB(GeneratedMessageLite message) {
        super(message);
    }
}
