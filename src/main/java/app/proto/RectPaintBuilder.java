/*
 * Builder that passes the given default message up to the library's Builder constructor.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RectPaintBuilder extends GeneratedMessageLite.Builder {
    public RectPaintBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
