/*
 * Message pairing an RRect with an int paint index, laid out like the other messages but
 * dispatched through the superclass method l. Each static setter fills a field and marks it in
 * bitField0_. The NEW_BUILDER case produces a RectPaintBuilder, and GET_PARSER makes one shared
 * parser on first use.
 */
package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

public final class RectPaint extends y_2 {
    private static final RectPaint DEFAULT_INSTANCE = new RectPaint();
    public static final int PAINT_INDEX_FIELD_NUMBER = 2;
    private static volatile f1_2 PARSER = null;
    public static final int RECT_FIELD_NUMBER = 1;
    private int bitField0_;
    private int paintIndex_;
    private RRect rect_;

    static {
        y_2.u(RectPaint.class, DEFAULT_INSTANCE);
    }

    public static void setPaintIndex(RectPaint rectPaint, int i) {
        // Bit value 2 marks paintIndex and setRect uses bit 1, so bitField0_ is 3 after both
        // calls. The field numbers run the other way, with rect as 1 and paint index as 2.
        rectPaint.bitField0_ |= 2;
        rectPaint.paintIndex_ = i;
    }

    public static void setRect(RectPaint rectPaint, RRect rRect) {
        // Each getClass call throws NullPointerException on a null argument before any field or
        // bit is written, so a failed call leaves the message unchanged.
        rectPaint.getClass();
        rRect.getClass();
        rectPaint.rect_ = rRect;
        rectPaint.bitField0_ |= 1;
    }

    public static RectPaintBuilder newBuilder() {
        // The cast assumes k() returns a RectPaintBuilder, the type the NEW_BUILDER case
        // constructs.
        return (RectPaintBuilder) DEFAULT_INSTANCE.k();
    }

    @Override // com.google.protobuf.y_2
    public final Object l(x_2 method) {
        Object newMessageInfo;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RectPaint();
            case NEW_BUILDER:
                return new RectPaintBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Lists the presence field first, then rect_ and paintIndex_ in field-number
                // order.
                newMessageInfo = new k1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "rect_", "paintIndex_"});
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RectPaint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return newMessageInfo;
    }
}
