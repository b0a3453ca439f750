/*
 * Builder that the NEW_BUILDER case of FilterId creates and FilterId.newBuilder returns.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class FilterIdBuilder extends GeneratedMessageLite.Builder {
    public FilterIdBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
