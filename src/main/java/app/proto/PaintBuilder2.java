/*
 * Builder that passes the given default message up to the library's Builder constructor.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class PaintBuilder2 extends GeneratedMessageLite.Builder {
    public PaintBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
