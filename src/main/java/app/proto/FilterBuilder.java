/*
 * Protobuf lite builder that only hands its default instance to GeneratedMessageLite.Builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class FilterBuilder extends GeneratedMessageLite.Builder {
    public FilterBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
