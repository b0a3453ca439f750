/*
 * Message with float left and top fields, numbered 1 and 2, built on protobuf-lite's generated
 * pattern. Each static setter writes its field and sets that field's bit in bitField0_.
 * dynamicMethod answers the library's requests for new instances, a PointBuilder, the field
 * layout, the shared default instance and a parser that is made on first use.
 */
package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class PointF extends GeneratedMessageLite {
    private static final PointF DEFAULT_INSTANCE = new PointF();
    public static final int LEFT_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int TOP_FIELD_NUMBER = 2;
    private int bitField0_;
    private float left_;
    private float top_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PointF.class, DEFAULT_INSTANCE);
    }

    public static void setLeft(PointF pointF, float f) {
        // Bit value 1 marks left and setTop uses bit 2. Setting both gives bitField0_ 3, while
        // setting only top gives 2 and left_ stays 0.0f.
        pointF.bitField0_ |= 1;
        pointF.left_ = f;
    }

    public static void setTop(PointF pointF, float f) {
        pointF.bitField0_ |= 2;
        pointF.top_ = f;
    }

    public static PointBuilder newBuilder() {
        // The cast matches the NEW_BUILDER case, which builds a PointBuilder for this class.
        return (PointBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object newMessageInfo;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PointF();
            case NEW_BUILDER:
                return new PointBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The array names the presence field first, then left_ and top_ in field-number
                // order.
                newMessageInfo = newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "left_", "top_"});
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                // Double-checked locking on the volatile PARSER creates only one parser even when
                // the first calls arrive at the same time.
                if (parser == null) {
                    synchronized (PointF.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
