/*
 * Builder that passes the given default message up to the library's Builder constructor.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class PaintBuilder4 extends GeneratedMessageLite.Builder {
    public PaintBuilder4(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
