/*
 * Protobuf lite builder that only hands its default instance to GeneratedMessageLite.Builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class CountBuilder extends GeneratedMessageLite.Builder {
    public CountBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
