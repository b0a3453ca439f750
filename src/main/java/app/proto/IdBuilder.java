/*
 * Builder that hands the given default message to the library's Builder constructor.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class IdBuilder extends GeneratedMessageLite.Builder {
    public IdBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
