/*
 * Builder that passes the given default message up to the library's Builder constructor.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class PaintBuilder3 extends GeneratedMessageLite.Builder {
    public PaintBuilder3(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
